// Stands in for the maker's base library `lib.basic` (not available anywhere).
package lib.basic

import android.app.Application
import android.content.Context

/** The application base: keeps the one process-wide instance for [app]. */
open class BaseApp : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        private lateinit var instance: BaseApp

        @JvmStatic
        fun app(): Application = instance
    }
}

/** The application context, for code that has no other context at hand. */
object AppGlobals {
    fun context(): Context = BaseApp.app()
}

fun appContext(): Context = AppGlobals.context()

/** Timestamps (ms) of the launch steps, for the launch-cost reports. */
object LaunchTimer {
    private var appStart = 0L
    private var splashCreate = 0L
    private var splashStart = 0L

    fun setAppStartTime(t: Long) { appStart = t }
    fun getAppStartTime() = appStart
    fun setSplashCreateTime(t: Long) { splashCreate = t }
    fun getSplashCreateTime() = splashCreate
    fun setSplashStartTime(t: Long) { splashStart = t }
    fun getSplashStartTime() = splashStart
}

// Stands in for the maker's base library `lib.basic` (not available anywhere).
package lib.basic.utils

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.widget.Toast
import lib.basic.appContext
import lib.basic.ext.live.StateLiveData

object AppUtils {
    /** The installed version code, 0 when it cannot be read. */
    @Suppress("DEPRECATION")
    fun versionCode(): Long = runCatching {
        val info = appContext().packageManager.getPackageInfo(appContext().packageName, 0)
        if (Build.VERSION.SDK_INT >= 28) info.longVersionCode else info.versionCode.toLong()
    }.getOrDefault(0L)
}

object NetUtils {
    @Suppress("DEPRECATION")
    fun isConnected(): Boolean {
        val cm = appContext().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return cm?.activeNetworkInfo?.isConnected == true
    }
}

/** Process-wide values shared between screens and tasks. */
object SharedData {
    private val strings = StateLiveData<String>()

    fun stringData() = strings
}

object ToastUtils {
    fun show(text: CharSequence) = Toast.makeText(appContext(), text, Toast.LENGTH_SHORT).show()
    fun show(res: Int) = show(appContext().getText(res))
    fun showWarning(res: Int) = show(res)
    fun showToast(res: Int) = show(res)
}

typealias ToastUtil = ToastUtils

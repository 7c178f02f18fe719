// Stands in for the maker's base library `lib.basic` (not available anywhere).
package lib.basic.ext

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

private val background = Executors.newCachedThreadPool { r -> Thread(r, "lib-async").apply { isDaemon = true } }

/** Runs [task] on a background thread. */
fun runAsync(task: Runnable) = background.execute(task)

/** Runs [block] on the main thread after [delay] [unit]s. */
fun runDelayed(delay: Long, unit: TimeUnit, block: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed(block, unit.toMillis(delay))
}

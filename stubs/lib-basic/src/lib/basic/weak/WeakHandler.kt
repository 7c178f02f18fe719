// Stands in for the maker's base library `lib.basic` (not available anywhere).
package lib.basic.weak

import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference

/** A main-thread handler that runs [callback] for each message while [owner] is not destroyed. */
class WeakHandler(owner: LifecycleOwner, private val callback: () -> Unit) : Handler(Looper.getMainLooper()) {
    private val owner = WeakReference(owner)

    override fun handleMessage(msg: Message) {
        val state = owner.get()?.lifecycle?.currentState ?: return
        if (state != Lifecycle.State.DESTROYED) callback()
    }
}

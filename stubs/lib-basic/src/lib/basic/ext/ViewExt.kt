// Stands in for the maker's base library `lib.basic` (not available anywhere).
package lib.basic.ext

import android.app.Activity
import android.view.View

object ViewExt {
    fun setPadding(view: View, l: Int, t: Int, r: Int, b: Int) = view.setPadding(l, t, r, b)
}

/** `val v: V by bindView(id)`: the activity's view with [id], looked up on first use. */
fun <V : View> Activity.bindView(id: Int): Lazy<V> = lazy(LazyThreadSafetyMode.NONE) { findViewById<V>(id) }

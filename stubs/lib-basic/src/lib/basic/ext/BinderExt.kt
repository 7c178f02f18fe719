// Stands in for the maker's base library `lib.basic` (not available anywhere).
package lib.basic.ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.Flow
import lib.basic.data.binder.Binder
import lib.basic.ui.adapter.BaseBindingAdapter
import lib.basic.ui.view.list.SRecycleView
import lib.basic.ui.view.list.swipe.SwipeLayout

// Wrapping a request flow into a Binder.
fun <T> bindTo(source: Flow<T>, live: MutableLiveData<T>, pageSize: Int = 0) = Binder(source, live, pageSize)
fun <T> Flow<T>.toStatus() = Binder(this)
fun <T> Flow<T>.asRequest() = Binder(this)
fun <T> Flow<T>.toDataBinder() = Binder(this)
@Suppress("UNCHECKED_CAST")
fun <T> Flow<*>.asSource() = Binder(this as Flow<T>)

// Attaching to a lifecycle without starting, and starting.
fun <T> Binder<T>.bindLifecycle(owner: LifecycleOwner) = attach(owner)
fun <T> Binder<T>.attachTo(owner: LifecycleOwner) = attach(owner)
fun <T> Binder<T>.resultOf(owner: LifecycleOwner) = attach(owner)
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
fun <T> Binder<T>.start(): Binder<T> = start()
fun <T> Binder<T>.execute() = start()
fun <T> Binder<T>.startLoad() = start()
fun <T> Binder<T>.subscribe() = start()

/**
 * Hands each result list to [swipe] for the page it asked for when this was bound (a refresh
 * replaces the rows, a load-more appends them); starts now when [autoStart].
 */
fun <L : List<*>> Binder<L>.bindSwipe(owner: LifecycleOwner, swipe: SwipeLayout<*>, autoStart: Boolean): Binder<L> {
    val page = swipe.page
    onSuccess { swipe.show(it, page, pageSize) }.onFail { swipe.loadFailed(page) }.attach(owner)
    return if (autoStart) start() else this
}

fun <L : List<*>> Binder<L>.bindTo(owner: LifecycleOwner, swipe: SwipeLayout<*>, autoStart: Boolean) =
    bindSwipe(owner, swipe, autoStart)

/** Replaces the rows of [rv]'s adapter with each result list, and starts. */
@Suppress("UNCHECKED_CAST")
fun <L : List<*>> Binder<L>.bindRecycler(owner: LifecycleOwner, rv: SRecycleView) =
    onSuccess { (rv.adapter as? BaseBindingAdapter<Any?>)?.setItems(it as List<Any?>) }.attach(owner).start()

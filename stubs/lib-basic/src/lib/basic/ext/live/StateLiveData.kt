// Stands in for the maker's base library `lib.basic` (not available anywhere).
package lib.basic.ext.live

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** The one request/load status; the nested `State`/`Status` names below are this enum. */
enum class Status { LOADING, SUCCESS, ERROR }

/** A MutableLiveData that also carries the [Status] of the load that fills it. */
open class StateLiveData<T> : MutableLiveData<T> {
    typealias State = lib.basic.ext.live.Status

    constructor() : super()
    constructor(initial: T) : super(initial)

    private val stateLive = MutableLiveData<Status>()
    val state: LiveData<Status> get() = stateLive

    fun setState(s: Status) {
        stateLive.value = s
    }

    /** Observes the values while [owner] is active. */
    fun observeValue(owner: LifecycleOwner, block: (T) -> Unit) = observe(owner) { block(it) }

    fun subscribe(owner: LifecycleOwner, block: (T) -> Unit) = observeValue(owner, block)

    /** Re-posts the current value after it was changed in place. */
    fun notifyChanged() {
        value = value
    }
}

typealias ValueLiveData<T> = StateLiveData<T>
typealias BooleanLiveData = StateLiveData<Boolean>

/** A [StateLiveData] seeded with a value that may be null (null leaves it unset). */
class StatusLiveData<T>(initial: T? = null) : StateLiveData<T>() {
    typealias Status = lib.basic.ext.live.Status

    init {
        if (initial != null) value = initial
    }
}

object LiveStatus {
    typealias Status = lib.basic.ext.live.Status
}

object RequestState {
    typealias Status = lib.basic.ext.live.Status
}

/** Observes the values for as long as the process lives (no owner). */
fun <T> ValueLiveData<T>.observeValue(observer: (T) -> Unit) = observeForever { observer(it) }

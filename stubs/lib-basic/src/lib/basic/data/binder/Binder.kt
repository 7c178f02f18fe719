// Stands in for the maker's base library `lib.basic` (not available anywhere).
package lib.basic.data.binder

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import lib.basic.ext.live.StateLiveData
import lib.basic.ext.live.Status

/**
 * Runs one request [source] in a scope and hands its result on: each value goes to [live] (set on
 * the main thread), to the onSuccess blocks and as SUCCESS to the state blocks; a failure goes as a
 * [RequestException] to the onFail blocks and as ERROR to the state blocks. Nothing runs before
 * [start]; a binder starts at most once.
 */
open class Binder<T>(private val source: Flow<T>, val live: MutableLiveData<T>? = null, val pageSize: Int = 0) {
    private val failBlocks = mutableListOf<(RequestException) -> Unit>()
    private val stateBlocks = mutableListOf<(Status) -> Unit>()
    private val successBlocks = mutableListOf<(T) -> Unit>()
    private var scope: CoroutineScope? = null
    private var job: Job? = null

    fun onFail(block: (RequestException) -> Unit) = apply { failBlocks += block }

    fun onState(block: (Status) -> Unit) = apply { stateBlocks += block }

    fun observeStatus(onStatus: (Status) -> Unit) = onState(onStatus)

    fun onSuccess(block: (T) -> Unit) = apply { successBlocks += block }

    /** Sets the scope the request will run in, without starting it. */
    fun attach(scope: CoroutineScope) = apply { this.scope = scope }

    /** Ties the request to [owner]'s lifecycle: it is cancelled when the owner is destroyed. */
    fun attach(owner: LifecycleOwner) = attach(owner.lifecycleScope)

    fun start() = apply {
        if (job != null) return@apply
        job = (scope ?: MainScope()).launch(Dispatchers.Main) {
            publish(Status.LOADING)
            try {
                source.collect { v ->
                    live?.value = v
                    successBlocks.forEach { it(v) }
                    publish(Status.SUCCESS)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                val error = e as? RequestException ?: RequestException(-1, e.message)
                failBlocks.forEach { it(error) }
                publish(Status.ERROR)
            }
        }
    }

    fun bind(scope: CoroutineScope) = attach(scope).start()

    fun launch(owner: LifecycleOwner) = attach(owner).start()

    private fun publish(s: Status) {
        (live as? StateLiveData<*>)?.setState(s)
        stateBlocks.forEach { it(s) }
    }
}

typealias DataBinder<T> = Binder<T>

// The names some callers import from this package; each is one of the members above.
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
fun <T> Binder<T>.onState(block: (Status) -> Unit): Binder<T> = onState(block)
fun <T> Binder<T>.onStatus(block: (Status) -> Unit) = onState(block)
fun <T> Binder<T>.launchOn(scope: CoroutineScope) = attach(scope)
fun <T> Binder<T>.bindLifecycle(owner: LifecycleOwner) = attach(owner)

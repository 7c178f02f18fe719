// Stands in for the maker's base library `lib.basic` (not available anywhere).
package lib.basic.ui.view.list.swipe

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import lib.basic.databinding.onbind.LoadCommand
import lib.basic.databinding.onbind.OnRefreshBind
import lib.basic.ui.adapter.BaseBindingAdapter
import lib.basic.ui.view.list.SRecycleView
import lib.basic.ui.view.list.delegate.ListDelegate

/**
 * A paged list: one [SRecycleView] (the one in the layout, or its own). Once attached with a load
 * command and no refresh command it loads page 1 ([refresh]); a screen with its own refresh command
 * loads its first page itself. Pulling down at the top refreshes; scrolling to the end loads the
 * next page ([loadMore]).
 * Results come back through [show], which replaces the rows for a refresh and appends otherwise.
 */
open class SwipeLayout<T> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    var loadCommand: LoadCommand? = null
    var refreshCommand: OnRefreshBind? = null

    /** The page last asked for. */
    var page = ListDelegate.Page(1, true)
        private set
    var loading = false
        private set
    var hasMore = true
        private set
    private var started = false

    val recyclerView: SRecycleView by lazy {
        val rv = children.firstOrNull { it is SRecycleView } as SRecycleView?
            ?: SRecycleView(context).also { addView(it, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT) }
        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0 && !view.canScrollVertically(1)) loadMore()
            }
        })
        rv
    }

    @Suppress("UNCHECKED_CAST")
    val adapter get() = recyclerView.adapter as? BaseBindingAdapter<T>

    fun bind(adapter: BaseBindingAdapter<*>?, load: LoadCommand?, refresh: OnRefreshBind?) {
        if (recyclerView.adapter !== adapter) recyclerView.adapter = adapter
        loadCommand = load
        refreshCommand = refresh
        autoLoad()
    }

    private var downY = -1f
    private val pullDistance = 64 * resources.displayMetrics.density

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> downY = e.y
            MotionEvent.ACTION_MOVE -> if (downY >= 0 && e.y - downY > pullDistance && !recyclerView.canScrollVertically(-1)) {
                downY = -1f
                refresh()
            }
        }
        return false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        autoLoad()
    }

    private fun autoLoad() {
        if (!started && isAttachedToWindow && loadCommand != null && refreshCommand == null) refresh()
    }

    /** Runs the refresh command when there is one, else asks the load command for page 1. */
    fun refresh() {
        started = true
        val first = ListDelegate.Page(1, true)
        if (refreshCommand == null) request(first) else {
            page = first
            refreshCommand?.execute()
        }
    }

    fun loadMore() {
        if (!loading && hasMore) request(ListDelegate.Page(page.page + 1, false))
    }

    private fun request(p: ListDelegate.Page) {
        page = p
        loading = true
        loadCommand?.execute(this, p)
    }

    /** Shows [list] as the result of [forPage]; fewer than [pageSize] rows (or none) ends paging. */
    @Suppress("UNCHECKED_CAST")
    fun show(list: List<*>?, forPage: ListDelegate.Page, pageSize: Int = 0) {
        val rows = (list ?: emptyList<Any?>()) as List<T>
        if (forPage.refresh) adapter?.setItems(rows) else adapter?.addItems(rows)
        hasMore = rows.isNotEmpty() && rows.size >= pageSize
        if (forPage == page) loading = false
    }

    /** A failed load-more is asked for again by the next [loadMore]. */
    fun loadFailed(forPage: ListDelegate.Page) {
        if (forPage != page) return
        loading = false
        if (!page.refresh) page = page.copy(page = page.page - 1)
    }
}

// Stands in for the maker's base library `lib.basic` (not available anywhere).
package lib.basic.databinding.onbind

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import lib.basic.ui.adapter.BaseBindingAdapter
import lib.basic.ui.view.list.swipe.SwipeLayout

/** The binding adapters that generated bindings call from executeBindings. */
object ViewBindings {
    @JvmStatic
    fun onClick(view: View, command: ClickCommand?) {
        view.setOnClickListener(command?.let { c -> View.OnClickListener { c.execute(it) } })
    }

    @JvmStatic
    fun bindList(
        swipe: SwipeLayout<*>,
        adapter: BaseBindingAdapter<*>?,
        load: LoadCommand?,
        refresh: OnRefreshBind?,
        itemClick: ItemClickCommand?,
    ) {
        adapter?.itemClick = itemClick
        swipe.bind(adapter, load, refresh)
    }

    @JvmStatic
    fun setAdapter(rv: RecyclerView, adapter: RecyclerView.Adapter<*>?) {
        if (rv.adapter !== adapter) rv.adapter = adapter
    }
}

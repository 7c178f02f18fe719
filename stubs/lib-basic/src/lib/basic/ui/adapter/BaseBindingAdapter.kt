// Stands in for the maker's base library `lib.basic` (not available anywhere).
package lib.basic.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import lib.basic.databinding.onbind.ItemClickCommand

/**
 * A list adapter whose rows are data-binding layouts: each row gets the lifecycle owner and its
 * item as variable 4 (`item`), then the bind hook runs. Subclasses give the layout through
 * [getItemLayoutId] or [itemLayout] and bind through [onBindItem] or [bindItem].
 */
abstract class BaseBindingAdapter<T>(val owner: LifecycleOwner? = null) :
    RecyclerView.Adapter<BaseBindingAdapter.Holder>() {

    class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    val items: MutableList<T> = mutableListOf()

    /** Runs on a row click when set. */
    var itemClick: ItemClickCommand? = null

    open fun getItemLayoutId(viewType: Int): Int = itemLayout(viewType)

    open fun itemLayout(viewType: Int): Int = error("${javaClass.simpleName} gives no item layout")

    open fun onBindItem(position: Int, item: T, binding: ViewDataBinding) = bindItem(position, item, binding)

    open fun bindItem(i: Int, entity: T, binding: ViewDataBinding) {}

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<T>?) {
        items.clear()
        list?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    fun addItems(list: List<T>?) {
        if (list.isNullOrEmpty()) return
        val start = items.size
        items.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    fun getItem(position: Int): T? = items.getOrNull(position)

    fun lastPosition() = items.size - 1

    fun dataCount() = items.size

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), getItemLayoutId(viewType), parent, false
        )
        binding.lifecycleOwner = owner ?: parent.context as? LifecycleOwner
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.setVariable(4, item)
        onBindItem(position, item, holder.binding)
        itemClick?.let { click -> holder.itemView.setOnClickListener { click.execute(item, holder.bindingAdapterPosition) } }
        holder.binding.executePendingBindings()
    }
}

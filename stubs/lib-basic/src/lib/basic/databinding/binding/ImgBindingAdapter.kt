// Stands in for the maker's base library `lib.basic` (not available anywhere).
package lib.basic.databinding.binding

import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import lib.basic.data.net.img.ImgOption
import lib.basic.data.net.img.SImgView
import lib.basic.ui.adapter.BaseBindingAdapter

object ImgBindingAdapter {
    /** Shows [url] in [view] with [placeholder] until it loads; the `p*` slots are unused here. */
    @JvmStatic
    fun setImage(
        view: SImgView, url: String?, p3: Any?, p4: Any?, p5: Any?, p6: Any?, placeholder: Drawable?,
        p8: Any?, p9: Any?, p10: Any?, p11: Any?, option: ImgOption?, p13: Any?, p14: Any?,
    ) {
        view.placeholder = placeholder
        view.load(url).apply { option?.let { scale(it.scale) } }.show()
    }
}

/** Puts [adapter] on [rv] and shows [data] in it; the `p*` slots are unused here. */
@Suppress("UNCHECKED_CAST")
fun bindListData(rv: RecyclerView, adapter: BaseBindingAdapter<*>?, p3: Any?, data: List<*>?, p5: Any?, p6: Any?, p7: Any?) {
    if (rv.adapter !== adapter) rv.adapter = adapter
    (adapter as BaseBindingAdapter<Any?>?)?.setItems(data as List<Any?>?)
}

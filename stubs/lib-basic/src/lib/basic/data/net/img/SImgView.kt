// Stands in for the maker's base library `lib.basic` (not available anywhere).
package lib.basic.data.net.img

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import lib.basic.ext.runAsync
import java.net.URL

enum class ImageScale(val type: ImageView.ScaleType) {
    FIT_CENTER(ImageView.ScaleType.FIT_CENTER),
    CENTER_CROP(ImageView.ScaleType.CENTER_CROP),
}

/** How a bound image is shown. */
class ImgOption(val scale: ImageScale)

object ImgOptionPresets {
    fun iconOptions() = ImgOption(ImageScale.FIT_CENTER)
    fun bannerOptions() = ImgOption(ImageScale.CENTER_CROP)
}

/**
 * An image view that shows a resource or a URL: `load(..)`, optionally `.scale(..)`, then `.show()`.
 * A URL shows [placeholder] until it is fetched, and keeps it if it cannot be.
 */
open class SImgView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ImageView(context, attrs) {

    var placeholder: Drawable? = null
    private var res = 0
    private var url: String? = null

    fun load(res: Int) = apply { this.res = res; url = null }

    fun load(url: String?) = apply { this.url = url; res = 0 }

    fun scale(s: ImageScale) = apply { scaleType = s.type }

    fun show() {
        if (res != 0) return setImageResource(res)
        setImageDrawable(placeholder)
        val target = url?.takeIf { it.startsWith("http") } ?: return
        runAsync {
            val bitmap = runCatching { URL(target).openStream().use(BitmapFactory::decodeStream) }.getOrNull()
            if (bitmap != null) post { if (url == target) setImageBitmap(bitmap) }
        }
    }
}

// Stand-in for the SVGA player library (com.opensource.svgaplayer, not available here): the real
// view decodes and draws .svga animations; this one only keeps what it was asked to play.
package com.opensource.svgaplayer

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

open class SVGAImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ImageView(context, attrs) {

    /** Times to play, 0 = forever. */
    var loops = 0

    /** The asset last started, null before any. */
    var source: String? = null
        private set

    fun startAnimation(assetName: String) {
        source = assetName
    }
}

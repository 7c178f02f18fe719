/*
 * Takes an SvgaInfo and runs its asset animation with the loop count that info carries.
 */
package com.task.money.ui.view

import android.content.Context
import android.util.AttributeSet
import com.opensource.svgaplayer.SVGAImageView
import com.task.money.data.bean.SvgaInfo

/**
 * Plays an SVGA animation from the app's assets.
 */
class SvgaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SVGAImageView(context, attrs) {

    fun play(info: SvgaInfo) {
        // Set before starting, so this run uses the new loop count.
        loops = info.loops
        startAnimation(info.assetUrl)
    }
}

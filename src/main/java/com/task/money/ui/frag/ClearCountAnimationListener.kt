/*
 * Hides the fragment's coin or diamond rise view once its animation ends, choosing the view by
 * type.
 */
package com.task.money.ui.frag

import android.view.View
import android.view.animation.Animation

class ClearCountAnimationListener(
    private val type: String,
    private val fragment: HomeOfferFragment
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) = Unit

    /**
     * Any type other than "coin" or "diamond" hides neither view, and a null view is skipped.
     */
    override fun onAnimationEnd(animation: Animation?) {
        if (type == "coin") {
            fragment.coinUpView?.visibility = View.GONE
        } else if (type == "diamond") {
            fragment.diamondUpView?.visibility = View.GONE
        }
    }

    override fun onAnimationRepeat(animation: Animation?) = Unit
}

// Stand-in for the OkSpin interactive-ad SDK (not available here): the real one opens its
// spin-wheel offerwall for a placement; this one only records the placements it was asked to open.
package com.okspin

import android.content.Context

object OkSpin {
    val openedPlacements = mutableListOf<String>()

    fun openOfferwall(context: Context, placement: String) {
        openedPlacements += placement
    }
}

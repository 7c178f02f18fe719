// Stand-in for the Tapjoy offerwall SDK (not available here): the real one opens Tapjoy's
// offerwall screen for a placement; this one only records the placements it was asked to show.
package com.tapjoy

import android.content.Context

object Tapjoy {
    val shownPlacements = mutableListOf<String>()

    fun showOfferwall(context: Context, placement: String) {
        shownPlacements += placement
    }
}

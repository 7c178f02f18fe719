/*
 * A stateless single call that hands the application context and the placement name "offerwall" to
 * Tapjoy.
 */
package com.task.money.manager

import com.tapjoy.Tapjoy
import lib.basic.BaseApp

/** Opens the Tapjoy offerwall. */
object TaskManager {

    fun openTapjoy() {
        Tapjoy.showOfferwall(BaseApp.app(), "offerwall")
    }
}

/*
 * A stateless single call that hands the application context and the placement name "offerwall" to
 * OkSpin.
 */
package com.task.money.manager

import com.okspin.OkSpin
import lib.basic.BaseApp

/** Opens the OkSpin offerwall. */
object RewardManager {

    fun openOkSpin() {
        OkSpin.openOfferwall(BaseApp.app(), "offerwall")
    }
}

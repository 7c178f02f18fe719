/*
 * Reschedules auto-refresh, rebinds the offer list with false, then reloads home data.
 */
package com.task.money.ui.frag

class HomeRefreshAction(
    private val fragment: HomeOfferFragment
) : () -> Unit {

    override fun invoke() {
        fragment.scheduleAutoRefresh()
        fragment.bindOfferList(false)
        fragment.refreshHomeData()
    }
}

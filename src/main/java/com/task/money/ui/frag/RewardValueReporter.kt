package com.task.money.ui.frag

import com.task.money.report.ReportTracker

/**
 * Reports the given numeric value as a string.
 */
object RewardValueReporter : (Long) -> Unit {
    /**
     * Sends the decimal form of the value, so 0 reports "0" and negatives keep their sign.
     */
    override fun invoke(value: Long) {
        ReportTracker.reportValue(value.toString())
    }
}

package com.task.money.ui.frag

import com.task.money.data.bean.offer.GoalContent
import com.task.money.data.bean.offer.Offer

/**
 * Action marking the current step [content] completed and, unless it is the last one,
 * the next step in-progress.
 */
class GoalStatusAction(
    private val content: GoalContent,
    private val pos: Int?,
    private val offer: Offer
) : () -> Unit {

    override fun invoke() {
        content.status = "1"
        val size = offer.goalContent.size
        // On the last step there is no next one. Example: with size 3 and pos 1, index 2 becomes
        // "0".
        if (pos != size - 1) {
            offer.goalContent[pos!! + 1].status = "0"
        }
    }
}

/*
 * Handles the answer to the task card's login prompt. Accepting reports a task-login event and
 * opens LoginActivity for a result. Declining reports a task-cancel event and resends the click on
 * the stored offer. Both reports carry the offer's fields and the user's group, and both are
 * skipped when the bean holds no offer.
 */
package com.task.money.ui.frag

import android.content.Intent
import com.task.money.data.bean.offer.HomeTaskOfferBean
import com.task.money.report.ReportTracker
import com.task.money.ui.activity.LoginActivity
import com.task.money.ui.dialog.OnDialogResultListener

/**
 * Result callback for the task card's login prompt.
 *
 * @param bean [HomeTaskOfferBean] clicked in the task card
 * @param fragment outer [HomeOfferFragment]
 */
class OfferLoginResultListener(
    private val bean: HomeTaskOfferBean,
    private val fragment: HomeOfferFragment
) : OnDialogResultListener {
    override fun onResult(isLogin: Boolean) {
        if (isLogin) {
            val offer = bean.offer
            if (offer != null) {
                ReportTracker.reportTaskLogin(
                    "task", offer.offerId, offer.incentGoal, offer.category,
                    offer.fromCha, offer.taskTyep, null,
                    fragment.taskViewModel.userInfo.value?.userGroup
                )
            }
            val intent = Intent(fragment.context, LoginActivity::class.java)
            intent.putExtra("page_from", "task")
            // The login result returns to this fragment under REQUEST_LOGIN, from page "task".
            fragment.startActivityForResult(intent, HomeOfferFragment.REQUEST_LOGIN)
        } else {
            val offer = bean.offer
            if (offer != null) {
                ReportTracker.reportTaskCancel(
                    "task", offer.offerId, offer.incentGoal, offer.category,
                    offer.fromCha, offer.taskTyep, null, fragment.taskViewModel.userInfo.value?.userGroup
                )
            }
            // The click is resent only if one was recorded; a clickedPos of -1 or a null
            // clickedOffer means there is nothing to resume, and the resent call passes null and
            // false as its last two arguments.
            if (fragment.clickedPos != -1 && fragment.clickedOffer.value != null) {
                fragment.onOfferItemClick(fragment.clickedPos, fragment.clickedOffer.value!!, null, false)
            }
        }
    }
}

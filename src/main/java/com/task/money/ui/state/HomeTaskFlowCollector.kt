/*
 * Sits between the home-task request and its downstream collector. For every page it receives on
 * page 1 with a non-empty offerList, it copies totalReward onto the first bean and publishes it to
 * stringEvent. It then always forwards offerList.
 */
package com.task.money.ui.state

import com.task.money.data.bean.offer.HomeTaskOffer
import com.task.money.data.bean.offer.HomeTaskOfferBean
import kotlinx.coroutines.flow.FlowCollector

internal class HomeTaskFlowCollector(
    private val downstream: FlowCollector<List<HomeTaskOfferBean>>,
    private val viewModel: HomeViewModel
) :
    FlowCollector<HomeTaskOffer> {

    override suspend fun emit(value: HomeTaskOffer) {
        if (viewModel.pager.page == 1) {
            if (value.offerList != null) {
                if (value.offerList.isNotEmpty()) {
                    value.offerList.first().totalReward = value.totalReward
                    viewModel.stringEvent.value = value.totalReward
                }
            }
        }
        // offerList is forwarded even when it is null or empty; only the page-1 reward handling
        // above is skipped.
        downstream.emit(value.offerList)
    }
}

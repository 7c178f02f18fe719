/*
 * Turns a flow of HomeTaskOffer pages into a flow of offer lists; each collect subscribes upstream
 * through a HomeTaskFlowCollector that reads and updates the given HomeViewModel.
 */
package com.task.money.ui.state

import com.task.money.data.bean.offer.HomeTaskOffer
import com.task.money.data.bean.offer.HomeTaskOfferBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class HomeTaskFlow(
    private val flow: Flow<HomeTaskOffer>,
    private val viewModel: HomeViewModel
) :
    Flow<List<HomeTaskOfferBean>> {
    override suspend fun collect(collector: FlowCollector<List<HomeTaskOfferBean>>) {
        // Nothing is fetched until a collector subscribes, and each collect call subscribes to the
        // upstream flow again.
        flow.collect(HomeTaskFlowCollector(collector, viewModel))
    }
}

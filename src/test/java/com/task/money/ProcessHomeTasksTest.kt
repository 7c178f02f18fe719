/*
 * Unit-tests HomeViewModel.processHomeTasks on a first page. Each test builds offer beans and sets
 * a remote item and an entrance position on a view model. It then runs the processing, which
 * rewrites the passed list in place, and checks that list along with the view model's recommended,
 * home and has-more live values. The pending and fallback tasks and the stored remote version are
 * static, so they are cleared before every test.
 */
package com.task.money

import com.task.money.constants.AppConstants
import com.task.money.data.bean.EntranceBean
import com.task.money.data.bean.offer.HomeTaskOfferBean
import com.task.money.ui.state.HomeViewModel
import com.task.money.utils.AppPrefs
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

/** HomeViewModel.processHomeTasks on page 1: remote item, recoPos filter, tail row, remap, lead task. */
class ProcessHomeTasksTest : AppTestBase() {

    private fun bean(id: String, reco: Int? = 0, type: String? = null) =
        HomeTaskOfferBean().apply { offer!!.offerId = id; offer.recoPos = reco; offer.taskTyep = type }

    /**
     * Uses a fresh view model by default; passing one in carries over whatever state an earlier
     * run left on it.
     */
    private fun process(list: MutableList<HomeTaskOfferBean>, remoteAt: Int? = null, entrance: Int = 0, vm: HomeViewModel = HomeViewModel()) = vm.apply {
        // The position comes from the argument, and null leaves out the remote item altogether.
        remoteItemJson = remoteAt?.let { """{"btn_name":"Go","title":"Remote","click_type":3,"position":$it}""" }
        entranceLive.value = EntranceBean().apply { entrancePos = entrance }
        processHomeTasks(list)
    }

    private fun ids(l: List<HomeTaskOfferBean>?) = l!!.map { it.offer?.offerId }

    @Before
    fun reset() {
        AppConstants.pending = null
        AppConstants.fallback = null
        AppPrefs.remoteVersion = null
    }

    @Test
    fun remoteItemAtHeadTakesTotalRewardAndRecommendedRowsSplitOff() {
        val list = mutableListOf(bean("a", 1).apply { totalReward = "900" }, bean("b"), bean("c"))
        val vm = process(list, remoteAt = 0)
        assertEquals(listOf("", "a", "b", "c"), ids(list))
        // The remote item at the head takes the list's total reward, 900, and "a" is left with an
        // empty one.
        assertEquals(listOf("900", ""), list.take(2).map { it.totalReward })
        assertEquals(listOf("Remote", "Go"), list[0].offer!!.let { listOf(it.incentGoal, it.incentButton) })
        assertEquals(3, list[0].offer!!.clickType)
        // recoPos != 0 (the remote item has none) go to the recommended list; the rest follow it.
        assertEquals(listOf("", "a"), ids(vm.filteredTaskList.value))
        assertEquals(listOf("b", "c"), ids(vm.homeTaskOfferList.value))
    }

    @Test
    fun remoteItemInsideBeyondShortPageOrBeyondFullPageAndTailRow() {
        val inside = mutableListOf(bean("a"), bean("b"), bean("c"))
        val shortFirst = process(inside, remoteAt = 1, entrance = 3)
        assertEquals(listOf("a", "", "b", "c", ""), ids(inside))
        // With entrance 3, a tail row of itemType 1 follows the three offers and the remote item.
        assertEquals(listOf(0, 0, 0, 0, 1), inside.map { it.itemType })

        val short = mutableListOf(bean("a"), bean("b"))
        process(short, remoteAt = 5, entrance = 2)
        // Position 5 lies beyond this two-offer page, so the remote item goes last, and with
        // entrance 2 no tail row follows it.
        assertEquals(listOf("a", "b", ""), ids(short))
        assertEquals(0, short.last().itemType)

        // A full page keeps its 10 rows: no remote item, no "more" flag, no tail row, even after a short one.
        val full = (1..10).map { bean("o$it") }.toMutableList()
        // Reuses the view model from the short page to show that its state does not carry into a
        // full page.
        val vm = process(full, remoteAt = 11, entrance = 3, vm = shortFirst)
        assertEquals((1..10).map { "o$it" }, ids(full))
        assertNotEquals(true, vm.hasMoreState.value)
        assertEquals(10, vm.homeTaskOfferList.value!!.size)
    }

    @Test
    fun offerwallTypesRemapAndPendingOrFallbackTaskLeads() {
        AppConstants.pending = bean("pending")
        AppConstants.fallback = bean("fallback")
        fun lead() = process(mutableListOf(bean("x"))).homeTaskOfferList.value!!.map { it.offer?.offerId }
        val list = mutableListOf(bean("t", 0, "tapjoy"), bean("i", 0, "ironsource"), bean("o", 0, "okspin"),
            bean("p", 0, "third_part").apply { offer!!.clickType = 2 })
        process(list)
        // tapjoy, ironsource and okspin map to click types 4, 5 and 6; third_part keeps the 2 set
        // on it.
        assertEquals(listOf(4, 5, 6, 2), list.map { it.offer!!.clickType })

        assertEquals(listOf("pending", "x"), lead()) // no stored version
        AppPrefs.remoteVersion = "0.9.0"
        assertEquals(listOf("pending", "x"), lead())
        AppPrefs.remoteVersion = "1.2.0"
        // No stored version, or 0.9.0, leads with the pending task; 1.0 and 1.2.0 lead with the
        // fallback task.
        assertEquals(listOf("fallback", "x"), lead())
        AppPrefs.remoteVersion = "1.0" // the same as 1.0.0
        assertEquals(listOf("fallback", "x"), lead())
    }
}

/*
 * Checks the invitation list under Robolectric. It opens InvitationActivity, waits for a first
 * page of ten friends and checks the first row's date. It then drives the list's load-more and
 * refresh, expecting two rows appended and then a reload that puts page one back in their place.
 */
package com.task.money

import com.task.money.databinding.ActivityInvitationBinding
import com.task.money.databinding.ItemInviationBinding
import com.task.money.ui.activity.InvitationActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class InvitationTest : AppTestBase() {

    @Test
    fun refreshReplacesAndLoadMoreAppends() {
        val a = Robolectric.buildActivity(InvitationActivity::class.java).setup().get()
        val list = (a.getDataBinding() as ActivityInvitationBinding).inviteList
        await { a.adapter.dataCount() == 10 }
        // Each row shows its date as the withdraw records do.
        val row = a.adapter.createViewHolder(list.recyclerView, 0).also { a.adapter.bindViewHolder(it, 0) }
        // The expected text uses the same epoch milliseconds formatted in the system zone, so it
        // matches the row on any machine's time zone.
        val date = DateTimeFormatter.ofPattern("dd/MM/yyyy").format(Instant.ofEpochMilli(1700086400000).atZone(ZoneId.systemDefault()))
        assertEquals(date, (row.binding as ItemInviationBinding).timeView.text.toString())
        list.loadMore()
        await { a.adapter.dataCount() == 12 }
        assertEquals("Friend 11", a.adapter.getItem(10)!!.nickname)
        list.refresh()
        await { a.adapter.dataCount() == 10 }
        assertEquals("Friend 1", a.adapter.getItem(0)!!.nickname)
    }
}

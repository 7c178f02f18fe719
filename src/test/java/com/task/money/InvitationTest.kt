package com.task.money

import com.task.money.databinding.ActivityInvitationBinding
import com.task.money.ui.activity.InvitationActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

class InvitationTest : AppTestBase() {

    @Test
    fun refreshReplacesAndLoadMoreAppends() {
        val a = Robolectric.buildActivity(InvitationActivity::class.java).setup().get()
        val list = (a.currentBinding() as ActivityInvitationBinding).inviteList
        await { a.adapter.dataCount() == 10 }
        list.loadMore()
        await { a.adapter.dataCount() == 12 }
        assertEquals("Friend 11", a.adapter.getItem(10)!!.nickname)
        list.refresh()
        await { a.adapter.dataCount() == 10 }
        assertEquals("Friend 1", a.adapter.getItem(0)!!.nickname)
    }
}

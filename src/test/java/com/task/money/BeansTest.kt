/*
 * Checks, under Robolectric, that the data beans parsed from JSON derive what the screens show:
 * grouped amounts, flags, limits, completion rules and tips picked by language. Every case goes
 * through parse, so the JSON literals can use single quotes inside Kotlin strings. The checks that
 * depend on language set the global AppPrefs.languageValue first, so each assignment and the
 * assertions after it must stay in that order.
 */
package com.task.money

import com.google.gson.Gson
import com.task.money.data.bean.ConfigHome
import com.task.money.data.bean.user.ProfileBean
import com.task.money.data.bean.user.UserData
import com.task.money.data.bean.withdraw.HistoryData
import com.task.money.data.bean.withdraw.ItemDetail
import com.task.money.data.bean.withdraw.PanicBean
import com.task.money.data.bean.withdraw.WithDrawPage
import com.task.money.utils.AppPrefs
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BeansTest {

    private val gson = Gson()
    /**
     * Every single quote becomes a double quote before Gson reads the text, so no test value may
     * hold an apostrophe; the reified T lets each call name the bean type once, as in
     * parse<UserData>(...).
     */
    private inline fun <reified T> parse(json: String): T = gson.fromJson(json.replace('\'', '"'), T::class.java)

    @Test
    fun userAndRecordBeansDeriveWhatTheScreensShow() {
        val user = parse<UserData>("{'uid':'1001','coin':'12500','amount':'12500.5','is_bind_card':1,'is_forbit':0," +
            "'arrive_amount':15000,'has_tab':{'withdraw_phone':0}}")
        assertTrue(user.isBind())
        assertFalse(user.isForbit())
        // is_bind_card 1 reads as bound and 2 as not bound.
        assertFalse(parse<UserData>("{'is_bind_card':2}").isBind())
        assertEquals("12.500", user.getInCoin())
        // 12500.5 comes back as "12.500,5": a dot groups the thousands and a comma marks the
        // fraction.
        assertEquals("12.500,5", user.getRealAmount())
        assertEquals("15.000", user.realArriveAmount)
        // An empty amount string gives an empty result, not a parse error.
        assertEquals("", parse<UserData>("{'amount':''}").getRealAmount())
        // The JSON sets only withdraw_phone, to 0, so the 1s for the other two tabs come from the
        // bean's own defaults.
        assertEquals(listOf(1, 1, 0), user.hadTab.run { listOf(panicBuying, withdrawCash, withdrawPhone) })
        // The "vn" preference maps to Locale("vi"); AppPrefs is global, so this value is still set
        // for any later check in the run.
        AppPrefs.languageValue = "vn"
        assertEquals(Locale("vi"), user.getLocale())

        val record = parse<HistoryData>("{'id':'r-1','amount':'15000','status':'2'}")
        assertEquals("15.000", record.getRealAmount())
        // A missing has_detail stays null rather than 0.
        assertNull(record.hasDetail)
        assertEquals(1, parse<HistoryData>("{'has_detail':1}").hasDetail)
        // getTime joins title and timestr as they are; the space comes from timestr.
        assertEquals("Request 10:00", parse<ItemDetail>("{'title':'Request','timestr':' 10:00'}").getTime())

        val config = parse<ConfigHome>("{'utime':5,'shareInfoTh':{'offer_id':'9'}}")
        assertEquals(5, config.utime)
        assertEquals("9", config.shareInfoTh!!.offerId)
        assertNull(config.home_list)
        val row = parse<ProfileBean>("{'type':'debug'}")
        assertEquals(ProfileBean.DEBUG, row.type)
        // Parsing leaves click at its default command, and the call only has to return without
        // throwing.
        row.click.execute() // the default command survives parsing and does nothing
    }

    @Test
    fun withdrawBeansApplyLimitsConditionsAndLocaleTips() {
        // had_count equals limit_count (3 of 3), so the item is limited; the next line shows that
        // 2 of 3 is not.
        val panic = parse<PanicBean>("{'ref_id':'p1','coin':'0.0','diamond':'0','amount':'50000','limit_count':3,'had_count':3}")
        assertTrue(panic.isLimited())
        assertFalse(parse<PanicBean>("{'limit_count':3,'had_count':2}").isLimited())
        // coin "0.0" still gives hasCoin true, while diamond "0" gives hasDiamond false, so the
        // two fields are not judged alike.
        assertTrue(panic.hasCoin)
        assertFalse(panic.hasDiamond)
        assertFalse(panic.isNullData())
        // An empty object counts as null data; panic, with its fields filled, does not.
        assertTrue(parse<PanicBean>("{}").isNullData())
        assertEquals("50.000", panic.getRealAmount())
        assertEquals(2, panic.getItemType())

        // The first item has one condition unmet, the second has null conditions and a full count
        // of 3 of 3, and the third has every condition met but curr_count 9 against limit_count 0.
        val page = parse<WithDrawPage>("{'amount_list':[" +
            "{'amount':15000,'curr_count':1,'limit_count':3,'conditions':[" +
            "{'rule':'Invite','curr_progress':2,'total_progress':5},{'rule':'Play','curr_progress':6,'total_progress':5}]," +
            "'ad_info':{'tip':{'in_data':{'text':'Halo'},'default_data':{'text':'Hello'}}}}," +
            "{'curr_count':3,'limit_count':3,'conditions':null,'ad_info':{'tip':{'default_data':{'text':'Hello'}}}}," +
            "{'curr_count':9,'limit_count':0,'conditions':[{'curr_progress':5,'total_progress':5}]}]}")
        val (first, second, third) = page.amountList!!
        assertEquals("15.000", first.amountUnit)
        // getTitle puts curr_progress and total_progress in brackets after the rule.
        assertEquals("Invite [2/5]", first.conditions!![0].getTitle())
        assertFalse(first.isCompleteAll())
        // Progress 6 of 5 still counts as complete, so the check is not strict equality.
        assertTrue(first.conditions!![1].isComplete())
        assertTrue(second.isCompleteAll())
        // Null conditions count as all complete.
        assertTrue(second.isNullCondition())
        assertTrue(third.isCompleteAll())
        // Met conditions are not enough: second, at 3 of 3, cannot submit, while third, at 9 with
        // limit 0, can, so a zero limit does not block.
        assertEquals(listOf(true, false, true), listOf(first, second, third).map { it.isCanSubmit() })

        // With "in", getLocaleTip takes in_data where it exists and default_data otherwise; "th"
        // has no entry in these tips, so it falls back to default_data.
        AppPrefs.languageValue = "in"
        assertEquals("Halo", first.adInfo!!.getLocaleTip()!!.text)
        assertEquals("Hello", second.adInfo!!.getLocaleTip()!!.text)
        AppPrefs.languageValue = "th"
        assertEquals("Hello", first.adInfo!!.getLocaleTip()!!.text)
    }
}

/*
 * Exercises the app's dialogs on a MainActivity whose user and remote config have both loaded.
 * Each dialog is shown through show, which adds it under the tag "test", runs the looper and
 * returns its data binding. The cases cover the diamond rules waiting for the remote config, the
 * daily offer's claim and later buttons, and the highlight tip's styled text. After that come
 * user-load failures, which must raise a single-button error dialog without stacking a second one.
 */
package com.task.money

import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.databinding.ViewDataBinding
import com.task.money.data.bean.RemoteBean
import com.task.money.data.bean.offer.HomeTaskOfferBean
import com.task.money.data.bean.offer.Offer
import com.task.money.data.bean.user.UserData
import com.task.money.databinding.DialogDailyOfferBinding
import com.task.money.databinding.DialogDiamondRulesBinding
import com.task.money.databinding.DialogHighlightTipBinding
import com.task.money.databinding.DialogSingleButtonBinding
import com.task.money.ui.activity.MainActivity
import com.task.money.ui.dialog.DailyOfferDialog
import com.task.money.ui.dialog.DiamondRulesDialog
import com.task.money.ui.dialog.HighlightTipDialog
import com.task.money.ui.dialog.SingleButtonDialog
import com.task.money.ui.frag.HomeOfferFragment
import com.task.money.utils.AppConfig
import lib.basic.ext.live.Status
import lib.basic.ui.adapter.BaseBindingAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric

class DialogsTest : AppTestBase() {

    private lateinit var main: MainActivity

    @Before
    fun openMain() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Both values are awaited because some dialogs read the remote config and others the user.
        await { main.mainViewModel().userData.value != null && main.mainViewModel().remoteLiveData().value != null }
    }

    /**
     * B only sets the type of the returned binding; a wrong B fails at its first use.
     */
    private fun <B : ViewDataBinding> show(dialog: DialogFragment): B {
        dialog.show(main.supportFragmentManager, "test")
        idle()
        return DataBindingUtil.getBinding(dialog.requireView())!!
    }

    @Test
    fun diamondRulesWaitForTheRemoteConfigThenShowItsRules() {
        // An empty RemoteBean puts the dialog in its loading state: the list is INVISIBLE and the
        // loading text shows.
        main.mainViewModel().remoteLiveData().value = RemoteBean()
        val rules = DiamondRulesDialog()
        val b = show<DialogDiamondRulesBinding>(rules)
        assertEquals(View.INVISIBLE, b.rvRules.visibility)
        assertEquals("Loading…", b.tvLoading.text.toString())

        // Reloading the remote config fills the rules and hides the loading text.
        main.mainViewModel().loadRemote()
        await { b.rvRules.visibility == View.VISIBLE }
        assertEquals(View.GONE, b.tvLoading.visibility)
        assertEquals(listOf("Diamonds come from diamond offers and games.", "100 diamonds can be exchanged on the withdraw page."),
            (b.rvRules.adapter as BaseBindingAdapter<*>).items)
        b.ivClose.performClick()
        idle()
        assertFalse(rules.isAdded)
    }

    @Test
    fun dailyOfferClaimReportsTheOfferAndLaterOnlyCloses() {
        // DailyOfferDialog takes the home page, found under the tag "home", as its second
        // argument.
        val home = main.supportFragmentManager.findFragmentByTag("home") as HomeOfferFragment
        val offer = HomeTaskOfferBean(offer = Offer().apply { offerId = "of-101"; incentTitle = "Offer 101" })
        val claim = DailyOfferDialog(offer, home)
        val b = show<DialogDailyOfferBinding>(claim)
        assertEquals("Offer 101", b.tvTitle.text.toString())
        assertEquals("Get 1.000 coins", b.tvOfferButton.text.toString())
        // Tapping the offer image reports offer_click with the offer id and "daily_offer", then
        // closes the dialog.
        b.ivOffer.performClick()
        idle()
        assertEquals(listOf("of-101", "daily_offer"), reported("offer_click"))
        assertFalse(claim.isAdded)

        val later = DailyOfferDialog(offer, home)
        // Later only closes, so the single offer_click is still the one from the claim.
        show<DialogDailyOfferBinding>(later).tvLater.performClick()
        idle()
        assertFalse(later.isAdded)
        assertEquals(1, server.events.count { it.first == "offer_click" })
    }

    @Test
    fun highlightTipStylesItsTextAndSingleButtonConfirmReloads() {
        // The first two strings make up the leading text, each under its own size span: 0 to 4
        // covers "Get " and 4 to 7 covers "500"; the third string goes to the secondary view.
        val tip = HighlightTipDialog("Get ", "500", "today")
        val t = show<DialogHighlightTipBinding>(tip)
        val text = t.leadingView.text as Spanned
        assertEquals("Get 500", text.toString())
        assertEquals(listOf(0 to 4, 4 to 7), text.getSpans(0, text.length, AbsoluteSizeSpan::class.java)
            .map { text.getSpanStart(it) to text.getSpanEnd(it) })
        assertEquals("today", t.secondaryView.text.toString())
        // tip_shown's values are not compared.
        reported("tip_shown")
        assertEquals(listOf("500"), reported("tip_highlight"))
        t.confirmView.performClick()
        idle()
        assertFalse(tip.isAdded)

        // An unknown token fails the user load; a second failure right after "Got it" shows a new dialog.
        AppConfig.token = "nobody"
        val user = main.mainViewModel().userData
        main.mainViewModel().loadUser()
        val fm = main.supportFragmentManager
        await { fm.findFragmentByTag("SingleButtonDialog") != null }
        val first = fm.findFragmentByTag("SingleButtonDialog") as SingleButtonDialog
        val s = DataBindingUtil.getBinding<DialogSingleButtonBinding>(first.requireView())!!
        assertEquals(listOf("", "No network, please try again", "Got it"), listOf(s.titleView, s.messageView, s.goItView).map { it.text.toString() })
        s.goItView.performClick()
        // The page must end with exactly one new dialog showing, neither none nor two.
        user.setState(Status.ERROR) // two failures landing before the dismissed dialog is removed
        user.setState(Status.ERROR)
        idle()
        val again = fm.findFragmentByTag("SingleButtonDialog") as SingleButtonDialog
        assertFalse(first.isAdded)
        // again !== first shows that a new dialog was made rather than the dismissed one reused.
        assertTrue(again !== first && again.dialog!!.isShowing)
        await { user.state.value == Status.ERROR }
        assertEquals(listOf(again), fm.fragments.filterIsInstance<SingleButtonDialog>())

        // With the token cleared and a blank user set, Got it triggers a user reload, which the
        // test waits on until uid is 1001.
        AppConfig.token = ""
        user.value = UserData()
        DataBindingUtil.getBinding<DialogSingleButtonBinding>(again.requireView())!!.goItView.performClick()
        idle()
        assertFalse(again.isAdded)
        await { user.value!!.uid == "1001" }

        // With that dialog removed for good, a failed reload brings a new one.
        AppConfig.token = "nobody"
        // Failing again after the earlier dialog is gone must bring up a dialog that is showing.
        main.mainViewModel().reload()
        await { (fm.findFragmentByTag("SingleButtonDialog") as? SingleButtonDialog)?.dialog?.isShowing == true }
    }
}

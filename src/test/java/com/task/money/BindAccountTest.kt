/*
 * Drives the account-binding flow on a running MainActivity. The entry dialog checks the name and
 * account for the chosen payment method, then passes them to a confirm dialog, whose submit binds
 * the account on the test server and reloads the user. Each test first waits for the main view
 * model's user, since both dialogs take that view model. The dialogs are found by tag: the confirm
 * dialog under "ConfirmDialog", and the entry form reopened by edit under "BindCardDialog".
 */
package com.task.money

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.task.money.databinding.DialogBindAccountBinding
import com.task.money.databinding.DialogBindCardBinding
import com.task.money.ui.activity.MainActivity
import com.task.money.ui.dialog.BindAccountDialog
import com.task.money.ui.dialog.CardBindDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric

class BindAccountTest : AppTestBase() {

    private lateinit var main: MainActivity

    @Before
    fun openMain() {
        // setup() takes the activity through create, start and resume, so dialogs can be shown on
        // its fragment manager at once.
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        await { main.mainViewModel().userData.value != null }
    }

    private fun shown(tag: String): Fragment? = main.supportFragmentManager.findFragmentByTag(tag)

    /**
     * The dialogs inflate their views through data binding, so the binding is read back from the
     * fragment's root view.
     */
    private fun accountDialog(tag: String): DialogBindAccountBinding =
        DataBindingUtil.getBinding(shown(tag)!!.requireView())!!

    private fun cardDialog(): Pair<CardBindDialog, DialogBindCardBinding> =
        (shown("ConfirmDialog") as CardBindDialog).let { it to DataBindingUtil.getBinding(it.requireView())!! }

    /**
     * Fills both inputs, taps confirm and runs the looper so that any toast is posted, then
     * returns the latest toast, which is null when none was shown.
     */
    private fun confirmShows(b: DialogBindAccountBinding, name: String, account: String): String? {
        b.nameInput.setText(name)
        b.accountNumberInput.setText(account)
        b.confirmButton.performClick()
        idle()
        return lastToast()
    }

    @Test
    fun checksInputsPerMethodThenBindsEditsAndReloadsTheUser() {
        BindAccountDialog(main.mainViewModel()).show(main.supportFragmentManager, "BindAccountDialog")
        idle()
        val b = accountDialog("BindAccountDialog")
        assertEquals("DANA account", b.paymentMethodText.text.toString())
        // An empty name is reported even when the account is valid, so the name is checked before
        // the account, and each message names the current method.
        assertEquals("Please enter your name", confirmShows(b, "", "081234567"))
        assertEquals("Please enter your DANA account", confirmShows(b, "Ayu", ""))
        // An eight-digit account is refused for both methods, while the nine-digit one used later
        // passes.
        assertEquals("The DANA account is not valid", confirmShows(b, "Ayu", "08123456"))
        // Switching the method changes the label and the messages.
        b.gopayButton.performClick()
        assertEquals("GOPAY account", b.paymentMethodText.text.toString())
        assertEquals("Please enter your GOPAY account", confirmShows(b, "Ayu", ""))
        assertEquals("The GOPAY account is not valid", confirmShows(b, "Ayu", "08123456"))
        // None of the failed checks opened the confirm dialog.
        assertNull(shown("ConfirmDialog"))

        // A valid pair closes the entry dialog and opens the confirm dialog with the method, name
        // and account.
        confirmShows(b, "Ayu", "081234567")
        assertNull(shown("BindAccountDialog"))
        var (card, cb) = cardDialog()
        assertEquals(listOf("GOPAY account", "Ayu", "081234567"), listOf(cb.tvAccountType, cb.tvName, cb.tvCardId).map { it.text.toString() })

        // Edit goes back with the inputs; confirming again gives the same card.
        cb.editButton.performClick()
        idle()
        assertNull(shown("ConfirmDialog"))
        // Edit reopens the entry form under another tag, already filled in.
        val again = accountDialog("BindCardDialog")
        assertEquals("Ayu" to "081234567", again.nameInput.text.toString() to again.accountNumberInput.text.toString())
        // The method button is tapped again before confirming, so the second card uses the same
        // method as the first.
        again.gopayButton.performClick()
        again.confirmButton.performClick()
        idle()
        cardDialog().let { card = it.first; cb = it.second }

        val user = main.mainViewModel().userData
        cb.submitButton.performClick()
        // The test waits until the reloaded user reports _isBind 1, then checks that the card
        // fields match what was submitted.
        await { user.value?._isBind == 1 }
        assertEquals("081234567" to "GOPAY", user.value!!.cardId to user.value!!.cardType)
        // The card type is reported in lower case, while the user's cardType is in upper case.
        assertEquals(listOf("gopay"), reported("card_type"))
        reported("bind_success")
        assertEquals("Account bound", lastToast())
        // A successful bind closes the confirm dialog.
        assertFalse(card.isAdded)
    }

    @Test
    fun bindRefusedByTheServerLeavesTheDialogOpenAndAllowsRetry() {
        // Built directly with a 14-digit account that the server refuses, skipping the entry
        // dialog.
        CardBindDialog(main.mainViewModel(), "Ayu", "DANA", "08123456789012").show(main.supportFragmentManager, "ConfirmDialog")
        idle()
        val (card, cb) = cardDialog()
        assertEquals("DANA account", cb.tvAccountType.text.toString())
        // A second submit is sent only once the first one failed.
        await {
            // Tapping on every poll still sends at most one request at a time, so two card_type
            // events show that a failure was followed by a retry.
            cb.submitButton.performClick()
            server.events.count { it.first == "card_type" } >= 2
        }
        // After the failures the dialog stays open, the user stays unbound, and there is no
        // success event and no toast.
        assertTrue(card.isAdded)
        assertEquals(0, main.mainViewModel().userData.value!!._isBind)
        assertTrue(server.events.none { it.first == "bind_success" })
        assertNull(lastToast())
    }
}

/*
 * Checks that BonusActivity stores each of its three inputs in its own AppPrefs value, echoes it
 * into the matching text and toasts on save. Saving an emptied input must store an empty value and
 * leave the other two untouched.
 */
package com.task.money

import com.task.money.databinding.ActivityBonusTestBinding
import com.task.money.ui.activity.BonusActivity
import com.task.money.utils.AppPrefs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

class BonusTest : AppTestBase() {

    @Test
    fun savesEachValueToItsOwnPrefAndShowsItBack() {
        val activity = Robolectric.buildActivity(BonusActivity::class.java).setup().get()
        // getDataBinding returns a general binding, cast here to this layout's type.
        val b = activity.getDataBinding() as ActivityBonusTestBinding
        b.firstInput.setText("one")
        b.secondInput.setText("two")
        b.thirdInput.setText("three")
        b.saveFirstButton.performClick()
        b.saveSecondButton.performClick()
        b.saveThirdButton.performClick()
        assertEquals(listOf("one", "two", "three"), listOf(AppPrefs.firstValue, AppPrefs.secondValue, AppPrefs.thirdValue))
        assertEquals(listOf("one", "two", "three"), listOf(b.firstValueText, b.secondValueText, b.thirdValueText).map { it.text.toString() })
        assertEquals("save success", lastToast())

        // Saving an emptied input stores "" and leaves the other two values alone.
        b.secondInput.setText("")
        // The stale text shows that the save rewrites the display itself, even when the value
        // saved is empty.
        b.secondValueText.text = "stale"
        b.saveSecondButton.performClick()
        assertEquals("", AppPrefs.secondValue)
        assertEquals("", b.secondValueText.text.toString())
        assertEquals("one", AppPrefs.firstValue)
        assertEquals("three", AppPrefs.thirdValue)
    }
}

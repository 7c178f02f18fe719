/*
 * Checks app start and the main screen. The splash tests launch SplashActivity with string extras
 * and check its launch reports and stored version code. They step the main looper's clock to show
 * MainActivity starting 500 ms later, with the deeplink passed on as authority. Writing a version
 * code into the preferences beforehand decides whether an upgrade is reported. The main test
 * checks the loaded user and config, switching between the home and profile tabs, and a back press
 * that asks before finishing.
 */
package com.task.money

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import androidx.databinding.DataBindingUtil
import com.luckycoco.earncash.gift.R
import com.task.money.databinding.DialogExitBinding
import com.task.money.ui.activity.MainActivity
import com.task.money.ui.activity.SplashActivity
import com.task.money.ui.dialog.ExitDialog
import com.task.money.ui.frag.HomeOfferFragment
import com.task.money.utils.AppPrefs
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class SplashMainTest : AppTestBase() {

    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    private fun splash(vararg extras: Pair<String, String>): SplashActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
        extras.forEach { intent.putExtra(it.first, it.second) }
        return Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
    }

    /**
     * Writes the stored version code straight into the app_prefs file; commit is synchronous, so
     * the value is there before the splash screen reads it.
     */
    private fun storeVersion(code: String) = RuntimeEnvironment.getApplication()
        .getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit().putString("version_code", code).commit()

    @Test
    fun splashReportsStoresVersionAndOpensMainWithExtrasAfter500ms() {
        val t0 = SystemClock.uptimeMillis()
        val splash = splash("deeplink" to "money://offer", "type" to "offer", "content" to "of-101", "title" to "Hi")
        listOf("launch", "active", "splash_show", "splash_create_cost", "splash_start_cost").forEach { reported(it) }
        // The splash screen stores the installed version code, 1, when none was stored before.
        assertEquals("1", AppPrefs.savedVersionCode())

        // onStart ran within the setup: the 500 ms end between t0 + 500 and now + 500.
        val looper = shadowOf(Looper.getMainLooper())
        // Stops 1 ms short of t0 + 500, the earliest end, so nothing may have started yet; the
        // next 20 ms pass the deadline.
        looper.idleFor(Duration.ofMillis(t0 + 499 - SystemClock.uptimeMillis()))
        assertNull(app.peekNextStartedActivity())
        looper.idleFor(Duration.ofMillis(20))
        val next = app.nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals(listOf("money://offer", "offer", "of-101", "Hi"),
            listOf("authority", "type", "content", "title").map { next.getStringExtra(it) })
        // The deeplink is passed on only under the authority key.
        assertFalse(next.hasExtra("deeplink"))
        assertTrue(splash.isFinishing)
        assertTrue(server.events.none { it.first == "app_upgrade" })
    }

    @Test
    fun upgradeIsReportedOnlyWhenTheInstalledVersionIsHigher() {
        storeVersion("2")
        splash()
        reported("splash_show")
        // Gives an upgrade report time to arrive, so the check below cannot pass merely because
        // such a report is still in flight.
        Thread.sleep(300)
        // A stored 2 is higher than the installed 1, so it is kept and no upgrade is reported.
        assertEquals("2", AppPrefs.savedVersionCode())
        assertTrue(server.events.none { it.first == "app_upgrade" })

        storeVersion("0")
        splash()
        reported("app_upgrade")
        // A stored 0 is lower, so the upgrade is reported and the installed 1 replaces it.
        assertEquals("1", AppPrefs.savedVersionCode())
    }

    @Test
    fun mainShowsHomeAndProfileLoadsUserAndConfigAndBackConfirmFinishes() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val vm = main.mainViewModel()
        await { vm.userData.value != null && vm.remoteLiveData().value != null }
        assertEquals("1001", vm.userData.value!!.uid)
        assertTrue(vm.detailSwitch.value == true)
        assertTrue(main.supportFragmentManager.findFragmentByTag("home") is HomeOfferFragment)
        val home = main.findViewById<View>(R.id.home_container)
        val profile = main.findViewById<View>(R.id.profile_container)
        assertEquals(View.VISIBLE to View.GONE, home.visibility to profile.visibility)
        main.findViewById<View>(R.id.tab_profile).performClick()
        assertEquals(View.GONE to View.VISIBLE, home.visibility to profile.visibility)

        // The back press opens ExitDialog instead of finishing, as the isFinishing check below
        // shows.
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        val exit = main.supportFragmentManager.findFragmentByTag("ExitDialog") as ExitDialog
        reported("exit_shown")
        assertFalse(main.isFinishing)
        DataBindingUtil.getBinding<DialogExitBinding>(exit.requireView())!!.confirmView.performClick()
        idle()
        reported("exit_confirm")
        assertTrue(main.isFinishing)
    }
}

/*
 * Checks the app's web screens under Robolectric. The plain web screen and the privacy screen must
 * load their URLs. The partner screen loads a page chosen by the loaded user, and its JavaScript
 * bridge writes the backend's verdict back into that page. partnerVerdict sets the token and waits
 * for that user to load before it opens the screen. follow calls the page's WebViewClient directly
 * with a built link request.
 */
package com.task.money

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.task.money.constants.AppChannel
import com.task.money.constants.ChannelEntity
import com.task.money.databinding.ActivityPartnerBinding
import com.task.money.databinding.ActivityPrivacyBinding
import com.task.money.databinding.ActivityWebviewBinding
import com.task.money.ui.activity.PartnerCertificationActivity
import com.task.money.ui.activity.PrivacyActivity
import com.task.money.ui.activity.WebViewActivity
import com.task.money.utils.AppConfig
import com.task.money.utils.WebBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class WebPagesTest : AppTestBase() {
    /**
     * A getter, so each use reads the application of the running test; the cast holds only while
     * the test application is MoneyApp.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MoneyApp

    @Test
    fun webViewAndPrivacyLoadTheirPages() {
        val intent = Intent(app, WebViewActivity::class.java).putExtra("url", "https://games.example/g1").putExtra("title", "Fruit Match")
        val web = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get().getDataBinding() as ActivityWebviewBinding
        // The activity takes its title and address from the title and url extras; lastLoadedUrl is
        // the URL the shadow recorded for loadUrl.
        assertEquals("Fruit Match", web.tvTitle.text.toString())
        assertEquals("https://games.example/g1", shadowOf(web.webView).lastLoadedUrl)

        val privacy = Robolectric.buildActivity(PrivacyActivity::class.java).setup().get().getDataBinding() as ActivityPrivacyBinding
        // The privacy WebView is reached as child 0 of contentWraper and must have loaded the
        // fixed privacy address.
        assertEquals("https://www.site-one.example/privacy", shadowOf(privacy.contentWraper.getChildAt(0) as WebView).lastLoadedUrl)
        reported("privacy_page")
    }

    /** Opens the partner page for the user of [token]; its bridge's verify() gets the backend's verdict. */
    private fun partnerVerdict(token: String, page: String, verdict: String): WebView {
        AppConfig.token = token
        app.appViewModel.loadUser()
        // The screen is built only after the user with this token is loaded, because the page it
        // opens differs by user. Waiting for the token to match keeps the test from reading the
        // previous user's data.
        await { app.appViewModel.userData.value?.token == token }
        val b = Robolectric.buildActivity(PartnerCertificationActivity::class.java).setup().get().getDataBinding() as ActivityPartnerBinding
        val web = shadowOf(b.webView)
        assertEquals(page, web.lastLoadedUrl)
        (web.getJavascriptInterface("money_browser") as WebBridge).verify()
        await { web.lastEvaluatedJavascript == verdict }
        return b.webView
    }

    /** What the page's client answers when [web]'s page follows a link to [url]: true keeps it out. */
    private fun follow(web: WebView, url: String) = web.webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    })

    @Test
    fun partnerPagePerRegionAndBridgeAnswersBackendVerdict() {
        // The channel is a shared static, so the finally block puts COCO back even when an
        // assertion fails, keeping ONION out of other tests.
        AppChannel.channel = ChannelEntity.ONION
        try {
            val page = partnerVerdict("t-1001", "https://www.site-three.example/id/super-partner", "javascript:onSuccess()")
            // A link to another site opens in the browser, away from the bridge; one on the partner's host stays.
            assertTrue(follow(page, "https://other.example/offer"))
            // True means the client started an activity with the link as its data, which the
            // application shadow records.
            assertEquals("https://other.example/offer", shadowOf(app).nextStartedActivity.dataString)
            assertFalse(follow(page, "https://www.site-three.example/id/terms"))
            // The second user gets the /th/ page on the same host and the failure callback, so
            // both the path and the verdict follow the loaded user.
            partnerVerdict("t-1003", "https://www.site-three.example/th/super-partner", "javascript:onFailed()")
        } finally {
            AppChannel.channel = ChannelEntity.COCO
        }
    }
}

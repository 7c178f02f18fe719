/*
 * Shows the privacy policy in a WebView that is created at runtime with JavaScript enabled and
 * placed inside the binding's contentWraper. initData loads the page and then reports the visit,
 * and backButton, reachable by the layout through binding variable 5, finishes the activity.
 */
package com.task.money.ui.activity

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.luckycoco.earncash.gift.R
import com.task.money.databinding.ActivityPrivacyBinding
import com.task.money.report.ReportTracker
import com.task.money.ui.base.BaseActivity
import com.task.money.ui.state.PrivacyViewModel
import lib.basic.databinding.onbind.BindingCommand
import lib.basic.databinding.onbind.ClickCommand
import lib.basic.ui.arch.DataBindingConfig

class PrivacyActivity : BaseActivity() {

    private val viewModel: PrivacyViewModel by lazy { obtainViewModel(PrivacyViewModel::class.java) }

    val backButton: ClickCommand = BindingCommand.create {
        finish()
    }

    override fun getDataBindingConfig() = DataBindingConfig(R.layout.activity_privacy, 6, viewModel)
        .addBindingParam(5, this)

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadPrivacyPage() {
        // Built in code rather than in the layout, then added to contentWraper filling its width
        // and height.
        val webView = WebView(this)
        webView.webChromeClient = WebChromeClient()
        webView.apply {
            settings.javaScriptEnabled = true
            loadUrl("https://www.site-one.example/privacy")
        }
        (getDataBinding() as ActivityPrivacyBinding).contentWraper.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun initData() {
        loadPrivacyPage()
        // Reported as soon as loading starts, not when the page finishes loading.
        ReportTracker.reportPrivacyPage()
    }
}

/*
 * Shows a titled web page: on init it configures the WebView, reads url and title from the intent
 * extras, sets the title text and loads the url.
 */
package com.task.money.ui.activity

import android.webkit.WebSettings
import android.webkit.WebView
import com.luckycoco.earncash.gift.R
import com.task.money.databinding.ActivityWebviewBinding
import com.task.money.ui.base.BaseActivity
import com.task.money.ui.state.WebViewModel
import lib.basic.ui.arch.DataBindingConfig

class WebViewActivity : BaseActivity() {
    private val binding: ActivityWebviewBinding by lazy { getDataBinding() as ActivityWebviewBinding }
    private val viewModel: WebViewModel by lazy { obtainViewModel(WebViewModel::class.java) }
    private var url: String = ""
    private var title: String = ""

    private fun configureWebView(webView: WebView) {
        webView.settings.apply {
            // Enables JavaScript, DOM storage and the database. It forbids pages loaded from file
            // URLs from reading other files or other origins, while general file and content
            // access stay enabled.
            javaScriptEnabled = true
            domStorageEnabled = true
            databaseEnabled = true
            cacheMode = WebSettings.LOAD_DEFAULT
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            allowContentAccess = true
            allowFileAccess = true
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(
            R.layout.activity_webview,
            6,
            viewModel
        ).addBindingParam(5, this)
    }

    override fun initData() {
        configureWebView(binding.webView)
        // Missing extras or a missing key give an empty string here instead of null.
        url = intent.extras?.getString("url") ?: ""
        title = intent.extras?.getString("title") ?: ""
        binding.tvTitle.text = title
        binding.webView.loadUrl(url)
    }
}

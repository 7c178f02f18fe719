/*
 * Hosts a partner certification web page in the layout's WebView and links it to native
 * verification. initData only calls initWebView. That method configures the settings and registers
 * a WebBridge named "money_browser", which reports results to the page through its onSuccess or
 * onFailed functions. It also shows the page title in tvTitle and limits main-frame navigation to
 * the current host. Last, it picks the start URL from the app channel, and for two channels from
 * the region code as well.
 */
package com.task.money.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.viewModelScope
import com.luckycoco.earncash.gift.R
import com.task.money.constants.AppChannel
import com.task.money.constants.ChannelEntity
import com.task.money.constants.Region
import com.task.money.databinding.ActivityPartnerBinding
import com.task.money.ui.base.BaseActivity
import com.task.money.ui.state.PartnerCertificationViewModel
import com.task.money.utils.VerificationCallback
import com.task.money.utils.WebBridge
import lib.basic.ui.arch.DataBindingConfig

class PartnerCertificationActivity : BaseActivity() {

    private val viewModel: PartnerCertificationViewModel by lazy { obtainViewModel(PartnerCertificationViewModel::class.java) }

    /**
     * The `as` cast throws ClassCastException if getDataBinding returns anything other than the
     * activity_partner binding.
     */
    private val binding: ActivityPartnerBinding by lazy { getDataBinding() as ActivityPartnerBinding }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        binding.webView.settings.apply {
            javaScriptEnabled = true //支持js
            blockNetworkImage = false
            javaScriptCanOpenWindowsAutomatically = true //支持通过JS打开新窗口
            cacheMode = WebSettings.LOAD_DEFAULT //缓存模式
            allowContentAccess = true //启用或禁用WebView内的内容URL访问
            databaseEnabled = true //数据库存储api权限
            savePassword = false
            saveFormData = false
            useWideViewPort = true
            loadWithOverviewMode = true // 缩放至屏幕的大小

            // Lets the page use localStorage and sessionStorage.
            domStorageEnabled = true

            /* 在混合内容兼容模式下，WebView将允许安全起源加载部分不安全来源的内容
             ** （即从https站点加载HTTP图片等被动内容），但不会加载不安全来源的脚本。
             */
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        // The bridge is added before any loadUrl call below, so the first page already sees
        // money_browser. It gets the view model's scope, whose coroutines are cancelled when the
        // view model is cleared. It also gets the user's cou, which is null while userData holds
        // no value.
        binding.webView.addJavascriptInterface(
            WebBridge(viewModel.viewModelScope, getAppViewModel().userData.value?.cou, object : VerificationCallback {
                override fun onSuccess() {
                    // Calls the page's global onSuccess function and ignores the returned value.
                    binding.webView.evaluateJavascript("javascript:onSuccess()") {}
                }

                override fun onFailed() {
                    binding.webView.evaluateJavascript("javascript:onFailed()") {}
                }

            }), "money_browser"
        )

        binding.webView.webChromeClient = object : WebChromeClient() {

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                //拿到网页title
                binding.tvTitle.text = title
            }

            // Only forwards to the default, and no progress is shown.
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
            }

        }
        // Pages of the partner's own host load in this WebView; a link or redirect to another host
        // opens in the browser, so no other site reaches the bridge.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                if (!request.isForMainFrame || request.url.host == Uri.parse(view.url.orEmpty()).host) return false
                startActivity(Intent(Intent.ACTION_VIEW, request.url))
                return true
            }
        }

        // Each app channel opens its own partner page
        when (AppChannel.getType()) {
            ChannelEntity.BERRY -> loadSuperPartnerLegacy()

            ChannelEntity.ONION -> loadSuperPartnerByCountry()

            // COCO and CHERRY share one page whatever the region. Channels not listed load nothing
            // and leave the WebView blank.
            ChannelEntity.COCO,
            ChannelEntity.CHERRY -> {
                binding.webView.loadUrl("https://www.site-one.example/id/influence")
            }

            else -> {}
        }
    }

    private fun loadSuperPartnerLegacy() {
        // Only "id" and "in" have a page here. Any other region code loads nothing.
        when (Region.getCode()) {
            "id" -> binding.webView.loadUrl("https://site-two.example/id/super-partner")
            "in" -> binding.webView.loadUrl("https://site-two.example/super-partner")
        }
    }

    private fun loadSuperPartnerByCountry() {
        // Six region codes map to pages. Any other code leaves the WebView empty.
        when (Region.getCode()) {
            "id" -> binding.webView.loadUrl("https://www.site-three.example/id/super-partner")
            "in" -> binding.webView.loadUrl("https://www.site-three.example/super-partner")
            "my" -> binding.webView.loadUrl("https://www.site-three.example/my/super-partner")
            "ph" -> binding.webView.loadUrl("https://www.site-three.example/ph/super-partner")
            "th" -> binding.webView.loadUrl("https://www.site-three.example/th/super-partner")
            "vn" -> binding.webView.loadUrl("https://www.site-three.example/vn/super-partner")
        }
    }

    /**
     * As in the other screens, variable 6 takes the view model and variable 5 this activity.
     */
    override fun getDataBindingConfig() = DataBindingConfig(R.layout.activity_partner, 6, viewModel)
        .addBindingParam(5, this)

    override fun initData() {
        initWebView()
    }
}

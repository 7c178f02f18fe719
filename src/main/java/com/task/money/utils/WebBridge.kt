package com.task.money.utils

import android.webkit.JavascriptInterface
import com.task.money.domain.request.ApiRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The object a partner page reaches as window.money_browser. Its verify() asks the backend to
 * verify the user's [cou] and reports the answer to [callback] on the main thread.
 */
class WebBridge(
    private val scope: CoroutineScope,
    private val cou: String?,
    private val callback: VerificationCallback,
) {

    @JavascriptInterface
    fun verify() {
        scope.launch(Dispatchers.Main) {
            ApiRequest().verifyPartner(cou)
                .onEach { callback.onSuccess() }
                .catch { callback.onFailed() }
                .collect()
        }
    }
}

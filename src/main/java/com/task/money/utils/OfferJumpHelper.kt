package com.task.money.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.task.money.data.bean.JumpFunBean
import com.task.money.data.bean.offer.Offer
import com.task.money.ui.activity.WebViewActivity
import com.task.money.ui.view.OfferActionView
import lib.basic.BaseApp

/**
 * Opens offers: a web link, a fun offer (in the app's web view), or an offer's app.
 */
object OfferJumpHelper {

    /** Opens [url] in whatever app handles it; does nothing when none does. */
    fun openUrl(url: String) {
        start(BaseApp.app(), Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** Opens the fun offer's page in [WebViewActivity]. */
    fun openFunOffer(context: Context, bean: JumpFunBean, source: String) {
        context.startActivity(
            Intent(context, WebViewActivity::class.java)
                .putExtra("url", bean.url)
                .putExtra("title", bean.title)
                .putExtra("source", source)
        )
    }

    /**
     * Opens an offer: runs [onShow], then opens [url], or, when the app of [bundle] is installed,
     * launches it. With [onCached] given, it is told whether the app is installed and, if so, opens
     * it itself; [onAction] runs after the jump. [view] shows a loading state meanwhile. The
     * callers hit the click trackers before they call this. The 6th, 9th and 10th arguments are
     * not used.
     */
    @Suppress("UNUSED_PARAMETER")
    fun openOffer(
        view: OfferActionView?,
        url: String?,
        bundle: String?,
        action: String?,
        offer: Offer,
        clickTrackers: List<String>?,
        onShow: (() -> Unit)?,
        onAction: (() -> Unit)?,
        p9: Any?,
        p10: Any?,
        onCached: ((Boolean) -> Unit)?,
    ) {
        view?.showLoading()
        onShow?.invoke()
        val context = view?.context ?: BaseApp.app()
        val launch = bundle?.takeIf { it.isNotEmpty() }?.let { context.packageManager.getLaunchIntentForPackage(it) }
        when {
            launch == null -> if (!url.isNullOrEmpty()) openUrl(url)
            onCached == null -> start(context, launch)
        }
        onAction?.invoke()
        onCached?.invoke(launch != null)
        view?.hideLoading()
    }

    private fun start(context: Context, intent: Intent) {
        try {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            DebugLog.log("OfferJumpHelper", "no app for $intent")
        }
    }
}

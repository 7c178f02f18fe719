/*
 * Each public member funnels into the private send, so every event has the same shape: an "event"
 * name plus an "args" list of strings. The calls return at once because Http.fire launches a
 * separate coroutine on its IO scope for each event. The order in which events reach the server is
 * therefore not guaranteed to match the call order. A failed send is dropped and never retried.
 */
package com.task.money.report

import com.task.money.domain.request.Http
import com.task.money.utils.AppConfig

/**
 * Analytics events. Each member sends its event name and arguments (as text, null as "") to
 * the backend's report endpoint in the background; failures are dropped.
 */
object ReportTracker {
    /**
     * The body is non-null, so Http.send makes a POST of the map as Gson JSON. AppConfig.baseUrl
     * is read at call time. For example, reportBannerTap("7", "web", "home") posts
     * {"event":"banner_tap","args":["7","web","home"]}.
     */
    private fun send(name: String, vararg args: Any?) = Http.fire(
        AppConfig.baseUrl + "report",
        mapOf("event" to name, "args" to args.map { it?.toString() ?: "" })
    )

    /**
     * A null title, body or messageId becomes "", so each argument keeps its position in the args
     * list.
     */
    fun recordNotification(title: String?, body: String?, messageId: String?) = send("notification", title, body, messageId)
    /**
     * Only the event name is sent; args is an empty list.
     */
    fun reportActive() = send("active")
    fun reportAppRestart() = send("app_restart")
    fun reportAppUpgrade() = send("app_upgrade")
    fun reportBannerShow(id: String, target: String, page: String) = send("banner_show", id, target, page)
    fun reportBannerTap(id: String, target: String, page: String) = send("banner_tap", id, target, page)
    fun reportBindSuccess() = send("bind_success")
    fun reportCardType(type: String) = send("card_type", type)
    fun reportChannel(name: String) = send("channel", name)
    fun reportClick(name: String) = send("click", name)
    fun reportDoubleBannerItem(position: String, target: String) = send("double_banner_item", position, target)
    fun reportDoubleBannerShow() = send("double_banner_show")
    fun reportEntry(label: String, placement: String?) = send("entry", label, placement)
    /**
     * reportError and reportFailure take the same shape but send different event names.
     */
    fun reportError(msg: String) = send("error", msg)
    fun reportEvent(name: String) = send("event", name)
    fun reportExitConfirm() = send("exit_confirm")
    fun reportExitShown() = send("exit_shown")
    fun reportFailure(msg: String) = send("failure", msg)
    fun reportGameClick(id: String) = send("game_click", id)
    fun reportLanguageChange() = send("language_change")
    fun reportLaunch() = send("launch")
    /**
     * The event name is "offer_show", not "offer"; null optional fields are sent as "".
     */
    fun reportOffer(offerId: String, incentGoal: String?, category: String?, fromCha: String?, taskTyep: String?, source: String?) =
        send("offer_show", offerId, incentGoal, category, fromCha, taskTyep, source)
    fun reportOfferAction(offerId: String, action: String?, category: String?, detail: String, fromCha: String?) =
        send("offer_action", offerId, action, category, detail, fromCha)
    /**
     * This overload and the next share the event name "offer_click"; only the args length tells
     * them apart (six here, two below).
     */
    fun reportOfferClick(offerId: String?, incentGoal: String?, category: String?, fromCha: String?, taskTyep: String?, page: String) =
        send("offer_click", offerId, incentGoal, category, fromCha, taskTyep, page)
    /**
     * The args are [offerId, page], so the page sits second here but sixth in the overload above.
     */
    fun reportOfferClick(offerId: String, page: String) = send("offer_click", offerId, page)
    /**
     * With both defaults, the two trailing args are sent as "" and "", because a null taskTyep
     * also maps to "".
     */
    fun reportOfferDetail(offerId: String, action: String?, category: String?, detail: String, fromCha: String?, taskTyep: String? = null, page: String = "") =
        send("offer_detail", offerId, action, category, detail, fromCha, taskTyep, page)
    fun reportPopup(name: String) = send("popup", name)
    fun reportPopupClick(offerId: String, type: String) = send("popup_click", offerId, type)
    /**
     * Delegates to reportPopup, so the server gets "popup" for both and cannot tell a show from
     * another popup report.
     */
    fun reportPopupShow(name: String) = reportPopup(name)
    fun reportPrivacyPage() = send("privacy_page")
    fun reportRecordDetailClick() = send("record_detail_click")
    fun reportRecordPageShow() = send("record_page_show")
    fun reportSpinnerOpen() = send("spinner_open")
    /**
     * The cost is sent as the caller's string, unparsed; the same holds for reportSplashStartCost.
     */
    fun reportSplashCreateCost(ms: String) = send("splash_create_cost", ms)
    fun reportSplashShow() = send("splash_show")
    fun reportSplashStartCost(ms: String) = send("splash_start_cost", ms)
    fun reportSuccess() = send("success")
    fun reportTaskLogin(page: String, offerId: String, incentGoal: String?, category: String?, fromCha: String?, taskTyep: String?, extra: String?, userGroup: String?) =
        send("task_login", page, offerId, incentGoal, category, fromCha, taskTyep, extra, userGroup)
    fun reportTaskCancel(page: String, offerId: String, incentGoal: String?, category: String?, fromCha: String?, taskTyep: String?, extra: String?, userGroup: String?) =
        send("task_cancel", page, offerId, incentGoal, category, fromCha, taskTyep, extra, userGroup)
    /**
     * usageResult goes through toString: 1500L is sent as "1500", and null as "".
     */
    fun reportUsageResult(offerId: String, incentGoal: String?, goal: String?, category: String?, fromCha: String?, page: String, result: String, usageResult: Long?) =
        send("usage_result", offerId, incentGoal, goal, category, fromCha, page, result, usageResult)
    fun reportValue(value: String) = send("value", value)
    fun reportWithdraw(hours: String, coin: String, id: String?) = send("withdraw", hours, coin, id)
    /**
     * Only sends an "entry_type" event; nothing is stored here.
     */
    fun setEntryType(type: String?) = send("entry_type", type)
    fun trackDanaSelected() = send("dana_selected")
    fun trackGopaySelected() = send("gopay_selected")
    fun trackTipShown() = send("tip_shown")
    fun trackTipHighlight(text: String) = send("tip_highlight", text)
}

package com.task.money.domain.request

import com.google.gson.reflect.TypeToken
import com.task.money.data.bean.BannerData
import com.task.money.data.bean.CheckInBean
import com.task.money.data.bean.DailyCheckBean
import com.task.money.data.bean.EntranceBean
import com.task.money.data.bean.GameListBean
import com.task.money.data.bean.InvitationBean
import com.task.money.data.bean.OngoWithdraw
import com.task.money.data.bean.RemoteBean
import com.task.money.data.bean.UploadAppBean
import com.task.money.data.bean.offer.HomeTaskOffer
import com.task.money.data.bean.offer.HomeTaskOfferBean
import com.task.money.data.bean.offer.PendingRewardBean
import com.task.money.data.bean.user.UserData
import com.task.money.data.bean.withdraw.HistoryData
import kotlinx.coroutines.flow.Flow
import java.lang.reflect.Type

/**
 * The backend's requests. Each returns a cold Flow that makes the request when collected.
 */
class ApiRequest {
    /** GET [path]; its data is read as T. */
    inline fun <reified T> fetch(path: String): Flow<T> = request(path, object : TypeToken<T>() {}.type)

    @PublishedApi
    internal fun <T> request(path: String, type: Type, body: Any? = null): Flow<T> = Http.flow(path, type, body)

    private inline fun <reified T> post(path: String, body: Any): Flow<T> =
        request(path, object : TypeToken<T>() {}.type, body)

    /** Signs [account] in; answers the user, whose token (AppConfig.token) names it from then on. */
    fun login(account: String): Flow<UserData> = post("login", mapOf("account" to account))

    fun fetchUser(): Flow<UserData> = fetch("user")

    fun fetchRemote(): Flow<RemoteBean> = fetch("remote")

    fun fetchBanners(): Flow<List<BannerData>> = fetch("banners")

    fun fetchOffers(): Flow<HomeTaskOffer> = fetch("offers")

    fun fetchDailyChecks(): Flow<List<DailyCheckBean>> = fetch("daily_checks")

    fun fetchEntrance(): Flow<EntranceBean> = fetch("entrance")

    fun fetchOngoWithdraw(userId: Int): Flow<OngoWithdraw> = fetch("withdraw/ongoing?user_id=$userId")

    fun fetchPendingRewards(): Flow<List<PendingRewardBean>> = fetch("pending_rewards")

    /** Home offers, 10 a page from page 1. */
    fun fetchHomeTasks(page: Int): Flow<HomeTaskOffer> = fetch("home/tasks?page=$page")

    /** Offers in progress, 10 a page. */
    fun fetchOngoing(page: Int): Flow<List<HomeTaskOfferBean>> = fetch("tasks/ongoing?page=$page")

    fun fetchGames(type: String): Flow<GameListBean> = fetch("games?type=$type")

    fun fetchInvitations(page: Int): Flow<List<InvitationBean>> = fetch("invitations?page=$page")

    fun fetchRecords(page: Int): Flow<List<HistoryData>> = fetch("withdraw/records?page=$page")

    /** Starts the offer whose url is [url]; answers its offer id. */
    fun submitTask(url: String, source: String): Flow<Any> = post("task/submit", mapOf("url" to url, "source" to source))

    /** Marks the offer's current [goalId] goal done and credits it; answers the coins credited. */
    fun completeGoal(offerId: String?, goalId: String?, rewardUrl: String?): Flow<String> =
        post("goal/complete", mapOf("offer_id" to offerId, "goal" to goalId, "reward_url" to rewardUrl))

    fun uploadInfo(json: String): Flow<UploadAppBean> = post("upload/info", json)

    fun uploadApp(json: String): Flow<UploadAppBean> = post("upload/app", json)

    fun uploadDevice(deviceId: String): Flow<UploadAppBean> = post("upload/device", mapOf("device_id" to deviceId))

    fun submitFeedback(type: String, comment: String): Flow<Any> =
        post("feedback", mapOf("type" to type, "comment" to comment))

    /** Checks the partner page's user by country code; fails when the server refuses it. */
    fun verifyPartner(cou: String?): Flow<Any> = post("partner/verify", mapOf("cou" to cou))
}

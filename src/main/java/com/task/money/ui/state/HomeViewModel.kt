/*
 * Holds the home screen's state as LiveData fields, which the screen observes. Most load methods
 * bind one ApiRequest call into one LiveData with bindTo(...).bind(viewModelScope). Their onFail
 * and onState hooks set boolean flags, report results or write AppPrefs. Home tasks are paged:
 * loadHomeTasks moves the shared pager and routes the response through HomeTaskFlow into
 * homeTaskList. processHomeTasks then reshapes a list using pager.page and the listSize left by
 * its previous call, so calls must follow page order. updateCountdown and startCountdown run a
 * single one-day timer.
 */
package com.task.money.ui.state

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.task.money.constants.AppConstants
import com.task.money.data.bean.BannerData
import com.task.money.data.bean.CheckInBean
import com.task.money.data.bean.DailyCheckBean
import com.task.money.data.bean.EntranceBean
import com.task.money.data.bean.OngoWithdraw
import com.task.money.data.bean.RemoteHomeItemBean
import com.task.money.data.bean.SwitcherItem
import com.task.money.data.bean.UploadAppBean
import com.task.money.data.bean.offer.HomeTaskOffer
import com.task.money.data.bean.offer.HomeTaskOfferBean
import com.task.money.data.bean.offer.PendingRewardBean
import com.task.money.domain.request.ApiRequest
import com.task.money.report.ReportTracker
import com.task.money.utils.AppConfig
import com.task.money.utils.AppPrefs
import com.task.money.utils.DeviceInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lib.basic.data.Pager
import lib.basic.data.binder.Binder
import lib.basic.ext.asSource
import lib.basic.ext.bindTo
import lib.basic.ext.live.BooleanLiveData
import lib.basic.ext.live.StateLiveData
import lib.basic.ext.live.ValueLiveData
import lib.basic.ext.subscribe
import lib.basic.ui.view.list.delegate.paging.ListItem
import java.util.ArrayList
import java.util.UUID

class HomeViewModel : ViewModel() {
    companion object Constants {
        /**
         * Milliseconds in one day, 24 × 60 × 60 × 1000 = 86,400,000, computed on first use and
         * used as the countdown length.
         */
        val ONE_DAY by lazy {
            24 * 60 * 60 * 1000L
        }
    }

    /**
     * Shared paging state. loadHomeTasks advances it and resets it on failure,
     * HomeTaskFlowCollector reads page to spot page 1, and processHomeTasks reads page to decide
     * filtering and the has-more rules.
     */
    internal val pager = Pager()

    val refreshTrigger = BooleanLiveData()

    /** submitTask 的结果状态 */
    val loadingState = BooleanLiveData()

    /** 签到请求的结果状态 */
    val taskSubmitState = BooleanLiveData()

    /** 首次任务请求成功后 */
    val bannerLoadingState = BooleanLiveData()

    /** 上传 app 的结果状态 */
    val uploadLoadingState = BooleanLiveData()

    /** 首页任务信息 */
    val homeTaskOfferList = ValueLiveData<MutableList<HomeTaskOfferBean>>()

    /** 首页接口原始返回列表 */
    val homeTaskList = StateLiveData<List<HomeTaskOfferBean>>()

    /** 首页任务信息 */
    var filteredTaskList = StateLiveData<List<HomeTaskOfferBean>>()

    /** 首页待审核 */
    val pendingRewardList = StateLiveData<List<PendingRewardBean>>()

    /** submitTask 的返回结果 */
    val firstTaskResult = StateLiveData<Any>()

    /** 签到结果透传 */
    val checkInLive = StateLiveData<CheckInBean>()

    /** 首页推荐列表 */
    val firstTaskOffer = StateLiveData<HomeTaskOffer>()

    /** first_task 请求的数据 */
    val firstTaskLive = StateLiveData<Any>()

    /** 每日签到任务列表 */
    val dailyCheckList = StateLiveData<List<DailyCheckBean>>()

    /** 每日签到选择指定任务结果 */
    val dailyCheckItem = StateLiveData<DailyCheckBean>()

    /** 每日签到领取结果 */
    val dailyCheckResult = StateLiveData<DailyCheckBean>()

    /** entrance对象 */
    val entranceLive = StateLiveData<EntranceBean>()

    /** 设备信息上传结果*/
    val uploadAppResult = StateLiveData<UploadAppBean>()

    /**
     * 首页 广告
     */
    var bannerLive = StateLiveData<List<BannerData>>()

    var bannerListSecond = StateLiveData<List<BannerData>>()

    var bannerList = StateLiveData<BannerData>()

    /**
     * 刷新中(刷新操作)
     */
    var refreshingState = BooleanLiveData()

    /**
     *  第一页返回的 totalReward 文字
     */
    var stringEvent = StateLiveData<String>()

    /** 由 processHomeTasks 按列表长度置 true **/
    var hasMoreState = BooleanLiveData()

    /**
     * 当前list个数
     */
    var listSize = 0

    /**
     * 提现信息
     */
    val ongoWithdrawLive = StateLiveData<OngoWithdraw>()

    /**
     * switchtext
     */
    val switcherLive = ValueLiveData<SwitcherItem>()

    /**
     * 上传信息结果
     */
    private val uploadInfoResult = StateLiveData<UploadAppBean>()

    /**
     * 上传 app 结果
     */
    val uploadAppStatus = StateLiveData<UploadAppBean>()

    // 远端配置的任务栏
    var remoteItemJson: String? = null

    /**
     * AppPrefs 中的版本为空，或低于 AppConfig.minVersion 时返回 true
     */
    private fun shouldForceUpdate(): Boolean {
        if (AppPrefs.remoteVersion.isNullOrEmpty()) return true
        val currentVersion = AppPrefs.remoteVersion ?: ""
        // Versions compare part by part as numbers, a missing part counting as 0: "10.0" is above
        // "9.0", and "1.0" equals "1.0.0".
        val current = currentVersion.split(".").map { it.toIntOrNull() ?: 0 }
        val min = AppConfig.minVersion.split(".").map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(current.size, min.size)) {
            val diff = current.getOrElse(i) { 0 } - min.getOrElse(i) { 0 }
            // The first part that differs decides the result. For example, current "1.2" against
            // minimum "1.10" gives parts 2 − 10 = −8 at index 1, so an update is forced; equal
            // versions fall through to false.
            if (diff != 0) return diff < 0
        }
        return false
    }

    /**
     * A single ApiRequest is created on first use and shared by every request method below.
     */
    val requestLazy: ApiRequest by lazy { ApiRequest() }

    /** 倒计时进行中为 true */
    val countdownRunning = StateLiveData<Boolean>(false)

    /** 剩余时间（秒） */
    val countdownSeconds = StateLiveData<Long>(0L)

    /**
     * Holds the one pending countdown timer; it is replaced on each start and cancelled when the
     * countdown is switched off.
     */
    private var countdownJob: Job? = null

    /**
     * Cancels any earlier timer first, so repeated calls leave one timer running. After remainMs
     * it marks the countdown finished. It never changes countdownSeconds, and viewModelScope
     * cancels it when the ViewModel is cleared.
     */
    private fun startCountdown(remainMs: Long) {
        countdownJob?.cancel()
        countdownJob = viewModelScope.launch {
            delay(remainMs)
            countdownRunning.value = false
            countdownRunning.setState(StateLiveData.State.SUCCESS)
        }
    }

    /**
     * Loads the "checkin" result into checkInLive. Failure clears taskSubmitState and reports the
     * server message, or an empty string when it is null. Only a SUCCESS state reports success and
     * sets the flag true.
     */
    fun loadCheckIn(): Binder<CheckInBean> {
        return bindTo(requestLazy.fetch<CheckInBean>("checkin"), checkInLive).onFail { resp ->
            taskSubmitState.value = false
            ReportTracker.reportError(resp.msg ?: "")
        }.onState {
            if (it == StateLiveData.State.SUCCESS){
                ReportTracker.reportSuccess()
                taskSubmitState.value = true
            }
        }.bind(viewModelScope)
    }


    /**
     * Binds the recommended-offer request into firstTaskOffer; its state hook is empty, so no
     * flags change here.
     */
    fun loadTaskOffer(): Binder<HomeTaskOffer> {
        return bindTo(requestLazy.fetchOffers(), firstTaskOffer).onState {
        }.bind(viewModelScope)
    }

    /**
     * Binds the daily check-in list into dailyCheckList with no extra side effects.
     */
    fun loadDailyChecks(): Binder<List<DailyCheckBean>> {
        return bindTo(requestLazy.fetchDailyChecks(), dailyCheckList).bind(viewModelScope)
    }

    /**
     * Binds the entrance object into entranceLive; processHomeTasks later reads its entrancePos.
     */
    fun loadEntrance(): Binder<EntranceBean> {
        return bindTo(requestLazy.fetchEntrance(), entranceLive).bind(viewModelScope)
    }

    /**
     * userId defaults to 0 when the caller passes none, and the response goes straight into
     * ongoWithdrawLive.
     */
    fun loadOngoWithdraw(userId: Int = 0): Binder<OngoWithdraw> {
        return bindTo(requestLazy.fetchOngoWithdraw(userId), ongoWithdrawLive).onState {
        }.bind(viewModelScope)
    }


    /**
     * Drives bannerLoadingState from the "first_task" request: false on failure, true only on a
     * SUCCESS state.
     */
    fun loadFirstTask(): Binder<Any> {
        return bindTo(requestLazy.fetch<Any>("first_task"), firstTaskLive).onFail {
            bannerLoadingState.value = false
        }.onState {
            if (it == StateLiveData.State.SUCCESS) {
                bannerLoadingState.value = true
            }
        }.bind(viewModelScope)
    }

    /**
     * Binds the pending-review rewards into pendingRewardList with no extra side effects.
     */
    fun loadPendingRewards(): Binder<List<PendingRewardBean>> {
        return bindTo(requestLazy.fetchPendingRewards(), pendingRewardList).bind(viewModelScope)
    }

    /**
     * Sends url and source, stores the reply in firstTaskResult, and mirrors the outcome in
     * loadingState.
     */
    fun submitTask(url: String, source: String): Binder<Any> {
        return bindTo(requestLazy.submitTask(url, source), firstTaskResult).onFail{
            loadingState.value = false
        }.onState {
            if (it == StateLiveData.State.SUCCESS) {
                loadingState.value = true
            }
        }.bind(viewModelScope)
    }

    /**
     * pager.nextPage(curPage) runs while this call is built, before any response arrives, so the
     * pager has already moved when a failure comes back; onFail then calls pager.reset().
     * Responses pass through HomeTaskFlow first, so page-1 reward text is set before homeTaskList
     * receives the list, bound with pager.pageSize.
     */
    fun loadHomeTasks(curPage: ListItem? = null): Binder<List<HomeTaskOfferBean>> {
        return bindTo(
            HomeTaskFlow(
                requestLazy.fetchHomeTasks(pager.nextPage(curPage).page),
                this@HomeViewModel
            ), homeTaskList, pager.pageSize
        ).onFail {
            pager.reset()
            ReportTracker.reportFailure("code :${it.code} , msg :${it.msg}")
        }.bind(viewModelScope)
    }


    /**
     * AppPrefs.pendingUploadInfo is promoted to lastUploadInfo only on a SUCCESS state; on failure
     * lastUploadInfo keeps its old value.
     */
    fun loadUploadAppInfo(json: String) : Binder<UploadAppBean>{
        return bindTo(requestLazy.uploadInfo(json), uploadInfoResult).onState {
            if (it == StateLiveData.State.SUCCESS) {
                AppPrefs.lastUploadInfo = AppPrefs.pendingUploadInfo
            }
        }.bind(viewModelScope)
    }

    /**
     * Runs the countdown only when AppConstants.launchCount exceeds 100. At or below that it stops
     * a running countdown. A deadline already passed, remainMs ≤ 0, changes nothing.
     */
    fun updateCountdown(createTime: Long) {
        when {
            AppConstants.launchCount > 100 -> {
                // The deadline is createTime plus one day. For example, createTime one hour ago
                // gives 86,400,000 − 3,600,000 = 82,800,000 ms, shown as 82,800 seconds.
                val remainMs = ONE_DAY + createTime -System.currentTimeMillis()
                if (remainMs > 0) {
                    // Seconds are seeded only while the value is 0, so later calls keep the figure
                    // already shown; integer division drops the remainder, e.g. 82,800,999 ms
                    // gives 82,800.
                    if (countdownSeconds.value == 0L) {
                        countdownSeconds.value = remainMs / 1000
                    }
                    countdownRunning.value = true
                    countdownRunning.setState(StateLiveData.State.SUCCESS)
                    startCountdown(remainMs)
                }
            }
            else -> {
               // The countdown is switched off only if it was running, so observers are not
               // notified again for an already stopped state.
               if (countdownRunning.value == true) {
                   countdownRunning.value = false
                   countdownRunning.setState(StateLiveData.State.SUCCESS)
                   countdownJob?.cancel()
               }
            }
        }
    }

    /**
     * Sends the feedback and subscribes without storing the result in any LiveData, so callers get
     * no outcome.
     */
    fun submitFeedback(type:String,comment:String) {
        requestLazy.submitFeedback(type,comment).asSource<Any>().bind(viewModelScope).subscribe()
    }


    /**
     * On a SUCCESS state the current time is stored as AppPrefs.lastUploadTime and
     * uploadLoadingState becomes true; failure only sets the flag false.
     */
    fun uploadApp(json: String): Binder<UploadAppBean> {
        return bindTo(requestLazy.uploadApp(json), uploadAppStatus).onFail {
            uploadLoadingState.value = false

        }.onState {
            if (it == StateLiveData.State.SUCCESS) {
                AppPrefs.lastUploadTime = System.currentTimeMillis()
                uploadLoadingState.value = true
            }
        }.bind(viewModelScope)
    }
    /**
     * Uploads DeviceInfo.getDeviceId() and sets AppPrefs.deviceUploaded only on a SUCCESS state.
     */
    fun loadDeviceUpload() : Binder<UploadAppBean> {
        return bindTo(requestLazy.uploadDevice(DeviceInfo.getDeviceId()), uploadAppResult).onState {
            if (it == StateLiveData.State.SUCCESS) {
                AppPrefs.deviceUploaded = true
            }
        }.bind(viewModelScope)
    }

    /**
     * 处理 taskOffer 列表
     */
    fun processHomeTasks(list: MutableList<HomeTaskOfferBean>) {

        // The remote item is injected only when remoteItemJson is set; any parse or insert
        // exception is swallowed, and the list continues without it.
        if (!remoteItemJson.isNullOrEmpty()) {
            try {
                // 数据填充
                val gson = Gson()
                // Fields are assigned through safe calls, so they take effect only when a new
                // HomeTaskOfferBean already has non-null offer and creative objects.
                val remoteOfferWrapper = HomeTaskOfferBean()
                val remoteItem = gson.fromJson(remoteItemJson, RemoteHomeItemBean::class.java)
                remoteOfferWrapper.offer?.incentButton = remoteItem.btnName
                remoteOfferWrapper.offer?.incentGoal = remoteItem.title
                remoteOfferWrapper.offer?.incentTitle = remoteItem.desc
                remoteOfferWrapper.creative?.iconUrl = remoteItem.iconUrl
                remoteOfferWrapper.offer?.clickType = remoteItem.clickType
                remoteOfferWrapper.offer?.uuid = UUID.randomUUID().toString()
                // 注入填充数据
                if (list.size == 0) {
                    // On an empty list the injected item becomes the only row, with totalReward
                    // set to a single space.
                    remoteOfferWrapper.totalReward = " "
                    list.add(remoteOfferWrapper)
                } else {
                    // At position 0 the injected item takes over the reward text from the old
                    // first row, which is then cleared, so the text stays on the top row.
                    if (remoteItem.position ==0) {
                        remoteOfferWrapper.totalReward = list.first().totalReward
                        list.first().totalReward = ""
                    }
                    // A position from 0 to list.size inserts at that index; for example, position
                    // 3 in a 10-item list gives index 3 and 11 items, and position 10 appends.
                    if (remoteItem.position <=list.size ) {
                        list.add(remoteItem.position, remoteOfferWrapper)
                    } else {
                        // A position past the end appends only when the size is not a multiple of
                        // 10; for example, 7 items become 8, while 20 items are left alone here.
                        if (list.isNotEmpty() && list.size%10 !=0) {
                            list.add(remoteOfferWrapper)
                        }
                        // It also appends when this is page 2 or later and the list has the same
                        // length as on the previous call, provided that length is a multiple of
                        // 10.
                        if (pager.page >1 &&listSize == list.size) {
                            //当前页数是第二页及以后，并且和上次的list长度一样
                            if (list.size%10 ==0) {
                                list.add(remoteOfferWrapper)
                            }

                        }
                    }
                }
            } catch (_ : Exception){

            }

        }
        // hasMoreState is worked out afresh for each list. The count includes the injected item,
        // e.g. 20 server items plus one injected gives 21, which is not a multiple of 10, so it
        // becomes true.
        hasMoreState.value = false
        // An empty list counts as having more to load.
        when(list.size) {
            0 -> hasMoreState.value = true
            else -> {
                //list 长度不是 10 的倍数时 hasMoreState.value = true
                if (list.isNotEmpty() && list.size%10 !=0) {
                    hasMoreState.value = true
                }
                if (pager.page >1 &&listSize == list.size) {
                    //当前页数是第二页及以后，并且和上次的list长度一样
                    if (list.size%10 ==0) {
                        hasMoreState.value = true
                    }
                }

                // Only page 1 rebuilds filteredTaskList, keeping items whose offer?.recoPos is not
                // 0; an item with a null offer is kept because null != 0.
                if (pager.page == 1) {
                    val filtered = mutableListOf<HomeTaskOfferBean>()
                    list.forEach {
                        if (it.offer?.recoPos != 0) {
                            filtered.add(it)
                        }
                    }
                    filteredTaskList.value = filtered
                }
            }
        }
        // The tail item is added after hasMoreState is decided, so it does not affect that flag;
        // it is counted in listSize at the end.
        if (hasMoreState.value ==true) {
            entranceLive.value?.let {
                when(it.entrancePos) {
                    3 -> {
                        val tailItem = HomeTaskOfferBean()
                        tailItem.itemType = 1
                        list.add(tailItem)
                    }
                }
            }

        }
        // The copy holds the same bean objects, so the clickType changes below also apply to the
        // items in list. taskTyep values "tapjoy", "ironsource" and "okspin" map to 4, 5 and 6,
        // and any other value keeps its clickType.
        val tmpList = ArrayList<HomeTaskOfferBean>()
        tmpList.addAll(list)
        tmpList.forEach {
            when(it.offer?.taskTyep) {
                "tapjoy" -> it.offer?.clickType = 4
                "ironsource" -> it.offer?.clickType = 5
                "okspin" -> it.offer?.clickType = 6
            }
        }
        // homeTaskOfferList gets the items after the first filtered.size entries. For example, 8
        // filtered items and a 12-item list give indices 8 to 11, as a view backed by tmpList. It
        // gets null when filteredTaskList has never been set.
        var lastOffer: MutableList<HomeTaskOfferBean>? = null
        filteredTaskList.value?.let {
            lastOffer = tmpList.subList(it.size, list.size)
        }
        homeTaskOfferList.value = lastOffer

        // One extra task goes to the front: pendingTask when an update is forced, otherwise
        // fallbackTask. Either is added only when it is non-null and homeTaskOfferList holds a
        // list.
        if (shouldForceUpdate()) {
            val pendingTask = AppConstants.pendingTask()
            pendingTask?.let { task ->
                homeTaskOfferList.value?.add(0, task)
            }
        } else {
            val fallbackTask = AppConstants.fallbackTask()
            fallbackTask?.let { task ->
                homeTaskOfferList.value?.add(0, task)
            }
        }
        // This records the length of this list, and the next call compares it against list.size.
        listSize = list.size
    }

}

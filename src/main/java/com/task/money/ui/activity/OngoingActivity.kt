/*
 * Shows the user's ongoing offers in a list, keeps their activity countdowns ticking, checks app
 * usage for install and retention goals, and opens an offer when it is tapped. Data flows from the
 * view model's filteredTasks through initObserver, which may run checkUsageTasks to report usage
 * results and request rewards, then hands the list back through setTasks and starts onTick. onTick
 * and the WeakHandler share message 0 to tick once a second while any countdown is above zero.
 * onOfferClicked chooses between a detail dialog and opening the offer directly, reusing one
 * OfferActionView that onDestroy destroys.
 */
package com.task.money.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Build
import com.luckycoco.earncash.gift.R
import com.task.money.data.bean.JumpFunBean
import com.task.money.data.bean.ReferTask
import com.task.money.data.bean.UsageTimeBean
import com.task.money.data.bean.offer.HomeTaskOfferBean
import com.task.money.data.bean.offer.Offer
import com.task.money.databinding.ActivityOngoingBinding
import com.task.money.net.ClickTrackerApi
import com.task.money.report.ReportTracker
import com.task.money.ui.adapter.HomeTaskOfferAdapter
import com.task.money.ui.adapter.OfferListAdapter
import com.task.money.ui.base.BaseActivity
import com.task.money.ui.dialog.NewOfferDetailDialog
import com.task.money.ui.dialog.OfferDetailDialog
import com.task.money.ui.dialog.OfferDialogListener
import com.task.money.ui.frag.HomeOfferFragment
import com.task.money.ui.state.OngoingViewModel
import com.task.money.ui.view.OfferActionView
import com.task.money.utils.EventTracker
import com.task.money.utils.OfferJumpHelper
import com.task.money.utils.appUsageUtils.UsageStatsHelper
import lib.basic.data.binder.DataBinder
import lib.basic.databinding.onbind.OnBind
import lib.basic.databinding.onbind.OnClickBind
import lib.basic.databinding.onbind.OnLoadBind
import lib.basic.databinding.onbind.OnRefreshBind
import lib.basic.ext.bindLifecycle
import lib.basic.ext.bindRecycler
import lib.basic.ext.bindSwipe
import lib.basic.ext.bindView
import lib.basic.ext.live.StatusLiveData
import lib.basic.ext.startLoad
import lib.basic.ext.toDataBinder
import lib.basic.ui.arch.DataBindingConfig
import lib.basic.ui.view.list.SRecycleView
import lib.basic.ui.view.list.delegate.ListDelegate
import lib.basic.utils.NetUtils
import lib.basic.utils.ToastUtils
import lib.basic.weak.WeakHandler

class OngoingActivity : BaseActivity() {

    /**
     * The offer from the last accepted tap; onOfferClicked sets it, then copies it into a local
     * before opening.
     */
    private var offer: Offer? = null

    private val homeOfferLv: SRecycleView by bindView(R.id.rv_ongoing)

    /**
     * Created on first use by getDetailView and reused for every later offer; onDestroy destroys
     * it.
     */
    private var detailView: OfferActionView? = null // 点击任务，加载offer的View


    /**
     * With no page it builds a first-load binder; listBinder passes the page when loading more.
     */
    private fun createBinder(page: ListDelegate.Page? = null): DataBinder<List<HomeTaskOfferBean>> {
        return viewModel.createListBinder(page)
    }

    // 防抖动
    private var lastClickTime = 0L

    /**
     * Inside this class it is only cleared on refresh and notified when a detail dialog reports a
     * change; the ongoing list itself is loaded through homeOfferLv's binder.
     */
    val recommendAdapter: OfferListAdapter by lazy {
        OfferListAdapter(context = this, type = "recommend", mIntentType = "ongoing")
    }
    /**
     * Created lazily on first access; this class does not read it itself.
     */
    val ongoingAdapter: HomeTaskOfferAdapter by lazy {
        HomeTaskOfferAdapter(
            owner = this,
            source = "recommend",
            reportText = "ongoing"
        )
    }

    /**
     * Lazy cast of the base class's data binding to this layout's binding type.
     */
    val binding by lazy { getDataBinding() as ActivityOngoingBinding }

    /**
     * Kept so the detail dialogs can be given a StatusLiveData over the tapped item.
     */
    private var homeTaskOffer: HomeTaskOfferBean? = null // 记录当前Offer
    // 缓存最新使用时长信息，供上报使用
    private var usageTime: UsageTimeBean? = null

    /**
     * Counts down each offer with time left that is not "mul_time" by one second, notifying tasks
     * once per changed offer. Each such offer queues message 0 one second later; removeMessages at
     * the start of the next tick drops the extra copies, so ticking stays at one per second and
     * stops once no offer has time left. Example: two offers at 3 and 1 seconds become 2 and 0,
     * and the next tick lowers only the first.
     */
    private fun onTick() {
        weakHandler.removeMessages(0) // 先清掉

        // ── 更新剩余时间 ──────────────────────────
        for (task in viewModel.tasks.value.orEmpty()) {
            val offer = task.offer ?: continue
            if (offer.activityRemainSec > 0 && offer.activityType != "mul_time") {
                offer.activityRemainSec -= 1
                viewModel.tasks.notifyChanged()
                weakHandler.sendEmptyMessageDelayed(0, 1000L)
            }
        }
    }

    val viewModel: OngoingViewModel by lazy {
        obtainViewModel(OngoingViewModel::class.java)
    }

    /**
     * Back button handler bound from the layout.
     */
    val backBinder: OnClickBind = OnBind.click {
        finish()
    }

    /**
     * Pull-to-refresh clears recommendAdapter and reloads the first page into homeOfferLv.
     */
    val refreshBinder: OnRefreshBind = OnBind.Swipe.onRefresh {
        recommendAdapter.items.clear()
        refreshList(true)
    }

    /**
     * Runs onTick for each delivered message; onDestroy removes pending ticks.
     */
    private val weakHandler = WeakHandler(this) { onTick() }

    /**
     * Load-more: builds a binder for the requested page and binds it to the swipe layout.
     */
    val listBinder: OnLoadBind = OnBind.Swipe.onLoad { swipeRefresh, page ->
        createBinder(page).bindSwipe(this, swipeRefresh, true)
    }

    /**
     * isAll true binds the first page to homeOfferLv; false only starts a lifecycle-bound load, as
     * initData does.
     */
    private fun refreshList(isAll: Boolean) {
        val binder = createBinder()
        if (isAll) {
            binder.bindRecycler(this, homeOfferLv)
        } else {
            binder.bindLifecycle(this).startLoad()
        }
    }

    /**
     * Read from the "invite_coin" extra, empty if absent; nothing else in this class reads it.
     */
    private var inviteCoin = ""

    override fun getDataBindingConfig(): DataBindingConfig {
        // 数据绑定变量 id
        return DataBindingConfig(R.layout.activity_ongoing, 6, viewModel)
            .addBindingParam(5, this)
    }

    override fun initData() {
        inviteCoin = intent.getStringExtra("invite_coin") ?: ""
        refreshList(false)
    }

    override fun initObserver() {
        // Each emission is copied, run through checkUsageTasks only when it is non-empty, on
        // Android M or later and with usage access granted, then stored back with setTasks.
        viewModel.filteredTasks.observeValue(this@OngoingActivity) { data ->
            val tasks = data.toMutableList()
            val filtered = if (data.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M || !UsageStatsHelper.hasUsagePermission(
                    this@OngoingActivity
                )
            ) {
                tasks
            } else {
                checkUsageTasks(tasks)
            }
            viewModel.setTasks(filtered)
            // onTick 依赖 activityRemainSec 进行倒计时，需要在数据就绪后手动触发。
            onTick()
        }
    }

    /**
     * Walks each in-progress offer, skipping platform offers with jumpType 0. If goal 0 is an
     * unfinished install goal, it acts only when that goal has a retention duration: usage of the
     * bundle is queried for that duration, reported as done or undone, and on done goal 0's reward
     * is requested. Otherwise the first pending goal, if it is a retention goal with a duration,
     * is handled the same way. Rewards arrive later and change goal statuses on the same objects;
     * the list is returned as given.
     */
    private fun checkUsageTasks(list: List<HomeTaskOfferBean>): List<HomeTaskOfferBean> {
        for (item in list) {
            if (item.offer?.taskTyep == "platform" && item.offer?.jumpType == 0) {
                continue
            }
            if (item.offer?.status == "inprogress") {
                // Goal status "1" is treated as finished throughout this method.
                val isInstallGoal = item.offer?.goalContent?.get(0)?.goal == "plat_nm_install"
                if (isInstallGoal && item.offer?.goalContent?.get(0)?.status != "1") {
                    val retained =
                        (item.offer?.goalContent?.get(0)?.retentionDuration
                            ?: 0) > 0
                    if (retained) {
                        val stats = UsageStatsHelper.queryUsage(
                            this,
                            item.offer?.bundle,
                            item.offer?.goalContent?.get(0)?.retentionDuration?.toLong()
                        )
                        // Overwritten for every queried offer, so each report uses the usage of
                        // the offer just queried.
                        usageTime = stats
                        if (stats?.completeTask == true) {

                            ReportTracker.reportUsageResult(
                                item.offer!!.offerId,
                                item.offer?.incentGoal,
                                item.offer?.goalContent!![0].goal,
                                item.offer?.category,
                                item.offer?.fromCha,
                                "ongoing",
                                "done",
                                usageResult = usageTime?.usageTime
                            )


                            // done
                            item.offer?.let { offer ->
                                offer.goalContent?.get(0)?.let { content ->
                                    requestTaskReward(
                                        offer.offerId,
                                        "plat_nm_install",
                                        content.value
                                    ) {
                                        // Only after the reward call succeeds: the install goal is
                                        // marked done and goal 1, if there is one, is unlocked by
                                        // setting it to "0".
                                        offer.goalContent!![0].status = "1"
                                        offer.goalContent!!.getOrNull(1)?.status = "0"
                                        ReportTracker.reportPopup("rewardpopup")
                                    }
                                }
                            }
                            // A finished install goal ends this offer's handling here, so the
                            // undone report below is skipped.
                            continue
                        }
                        ReportTracker.reportUsageResult(
                            item.offer!!.offerId,
                            item.offer?.incentGoal,
                            item.offer?.goalContent!![0].goal,
                            item.offer?.category,
                            item.offer?.fromCha,
                            "ongoing",
                            "undone",
                            usageResult = usageTime?.usageTime
                        )
                    }
                    // An unfinished install goal never falls through to the pending-goal check,
                    // even when it has no retention duration.
                    continue
                }

                // Reached when goal 0 is not an install goal or its status is already "1".
                val pendingIndex = findPendingGoalIndex(item.offer)
                if (pendingIndex != null) {
                    val isRetentionGoal =
                        item.offer?.goalContent?.get(pendingIndex)?.goal ==
                            "plat_nm_retention"

                    if (isRetentionGoal) {
                        val retained =
                            (item.offer?.goalContent?.get(pendingIndex)?.retentionDuration
                                ?: 0) > 0
                        if (retained) {
                            val stats = UsageStatsHelper.queryUsage(
                                this,
                                item.offer?.bundle,
                                item.offer?.goalContent?.get(pendingIndex)?.retentionDuration?.toLong()
                            )
                            usageTime = stats
                            if (stats?.completeTask == true) {

                                ReportTracker.reportUsageResult(
                                    item.offer!!.offerId,
                                    item.offer?.incentGoal,
                                    item.offer?.goalContent?.get(pendingIndex)?.goal,
                                    item.offer?.category,
                                    item.offer?.fromCha,
                                    "ongoing",
                                    "done",
                                    usageResult = usageTime?.usageTime
                                )
                                // done
                                item.offer?.let { offer ->
                                    offer.goalContent?.get(pendingIndex)?.let { content ->
                                        if (content.retentionMinTime == 0L || content.retentionMinTime >= System.currentTimeMillis() / 1000) return@let
                                        // Reached only when retentionMinTime is set and already
                                        // past in epoch seconds: 1000 against a current 2000
                                        // requests the reward, while 0 or 3000 does not, even
                                        // though done was already reported.
                                        requestTaskReward(
                                            offer.offerId,
                                            "plat_nm_retention",
                                            content.value
                                        ) {
                                            content.status = "1"
                                            // After the last goal nothing is unlocked. For
                                            // example, with 3 goals and pendingIndex 2, size is 2
                                            // and no goal is changed.
                                            val size = offer.goalContent!!.size - 1
                                            if (pendingIndex != size) {
                                                offer.goalContent!![pendingIndex + 1].status = "0"
                                            }
                                        }
                                    }
                                }
                            } else {
                                ReportTracker.reportUsageResult(
                                    item.offer!!.offerId,
                                    item.offer?.incentGoal,
                                    item.offer?.goalContent?.get(pendingIndex)?.goal,
                                    item.offer?.category,
                                    item.offer?.fromCha,
                                    "ongoing",
                                    "undone",
                                    usageResult = usageTime?.usageTime
                                )
                            }
                        }
                    }
                }
            }
        }
        // The same list instance, whose goal statuses the reward callbacks may change afterwards.
        return list
    }

    /**
     * Calls completeGoal and runs onSuccess only on SUCCESS; other statuses do nothing here. The
     * binder is launched with this activity before it is returned, and the callers here ignore the
     * return value.
     */
    private fun requestTaskReward(
        offerId: String?,
        goalId: String?,
        rewardUrl: String?,
        onSuccess: (() -> Unit)?,
    ): DataBinder<String> {
        return viewModel.repository.completeGoal(offerId, goalId, rewardUrl).toDataBinder()
            .observeStatus(onStatus = { status ->
                if (status == StatusLiveData.Status.SUCCESS) {
                    onSuccess?.invoke()
                }
            })
            .launch(this)
    }

    /**
     * Index of the first goal with status "0" while the offer is "inprogress", else null. Example:
     * statuses ["1","0","0"] give 1; all "1", or an offer status other than "inprogress", give
     * null.
     */
    private fun findPendingGoalIndex(offer: Offer?): Int? {
        return offer?.goalContent?.indexOfFirst { content ->
            offer.status == "inprogress" && content.status == "0"
        }?.takeIf { it >= 0 }
    }

    /**
     * The "nodetail" type matches the source name used in the click reports.
     */
    private fun getDetailView(offer: Offer): OfferActionView? {
        if (detailView == null) {
            detailView = OfferActionView(this)
        }
        detailView?.setOffer(offer)
        detailView?.setType("nodetail")
        return detailView
    }

    override fun isSwipeBackEnabled(): Boolean = true

    /**
     * Sets RESULT_OK with an empty Intent only when isHome; otherwise the caller gets the default
     * result.
     */
    fun finishWithResult(isHome: Boolean) {
        if (isHome) {
            setResult(Activity.RESULT_OK, Intent())
        }
        finish()
    }


    override fun onDestroy() {
        super.onDestroy()
        detailView?.destroy()
        // Removes pending ticks so onTick does not run after the activity is destroyed.
        weakHandler.removeMessages(0)
    }


    /**
     * The callback runs on every tap, before the 500 ms debounce; taps within 500 ms of the last
     * accepted one do nothing else.
     */
    fun onOfferClicked(position: Int, data: HomeTaskOfferBean, callback: (() -> Unit)?) {
        callback?.invoke()
        val now = System.currentTimeMillis()
        if (now - lastClickTime > 500) {
            lastClickTime = now
            // Offers with clickType 1 only report a channel and open nothing.
            if (data.offer?.clickType == 1) {
                ReportTracker.reportChannel("ironsource")
                return
            }
            ReportTracker.reportOfferClick(
                data.offer?.offerId,
                data.offer?.incentGoal,
                data.offer?.category,
                data.offer?.fromCha,
                data.offer?.taskTyep,
                "ongoing"
            )
            if ("third_part" == data.offer?.taskTyep) {
                EventTracker.trackEvent("gpnly7")
            }
            if ("platform" == data.offer?.taskTyep) {
                EventTracker.trackEvent("w8fqah")
            }

            homeTaskOffer = data
            offer = data.offer
            // The dialog is skipped when the detail switch is false and the offer sets skipDetail,
            // or when the switch is true and the pending goal, or goal 0 if none is pending, does
            // not set showDetail to 1. Otherwise a dialog opens and the method returns; a null
            // switch value always leads to OfferDetailDialog.
            if (getAppViewModel().detailSwitch.value == false && offer?.skipDetail == true) {
                // 执行Offer逻辑，代码继续
            } else {
                if (getAppViewModel().detailSwitch.value == true && (data.offer?.goalContent?.get(
                        findPendingGoalIndex(data.offer) ?: 0
                    )?.goalDetail?.showDetail != 1)
                ) {
                    // 执行Offer逻辑，代码继续
                } else {
                    if (getAppViewModel().detailSwitch.value == true) {
                        val manager = getFragmentManagerCompat()
                        // Both dialogs notify recommendAdapter at the tapped position when the
                        // offer changes.
                        NewOfferDetailDialog(
                            StatusLiveData(homeTaskOffer),
                            HomeOfferFragment.entranceBean,
                            "ongoing",
                            object : OfferDialogListener {
                                override fun onOfferChanged() {
                                    recommendAdapter.notifyItemChanged(position)
                                }
                            },
                            source = "ongoing"
                        ).showDialog(manager, "NewOfferDetailDialog")
                    } else {
                        val manager = getFragmentManagerCompat()
                        OfferDetailDialog(
                            StatusLiveData(homeTaskOffer),
                            HomeOfferFragment.entranceBean,
                            "ongoing",
                            object : OfferDialogListener {
                                override fun onOfferChanged() {
                                    recommendAdapter.notifyItemChanged(position)
                                }
                            },
                            source = "ongoing"
                        ).showDialog(manager, "OfferDetailDialog")
                    }

                    return
                }
            }

            // Reached only when the dialog was skipped.
            if (!NetUtils.isConnected()) {
                ToastUtils.showWarning(R.string.no_net_toast_tips)
                return
            }
            ToastUtils.show(R.string.home_offer_click_toast)
            val offer = this.offer ?: return

            // Each click tracker entry is reported before the offer opens.
            homeTaskOffer?.clickTrackers?.forEach {
                ClickTrackerApi.report(it)
            }
            ReportTracker.reportOfferDetail(
                offer.offerId,
                offer.action,
                offer.category,
                "nodetail",
                offer.fromCha,
                offer.taskTyep,
                "ongoing"
            )

            // Platform offers with jumpType 0 open the in-app fun page with the entrance settings
            // and this offer's goals; checkUsageTasks skips the same kind of offer.
            if (offer.taskTyep == "platform" && offer.jumpType == 0) {
                OfferJumpHelper.openFunOffer(
                    this, JumpFunBean().apply {
                        title = offer.incentTitle
                        url = offer.url
                        canGet = HomeOfferFragment.entranceBean?.canGet ?: 0
                        id = offer.enteranceId
                        type = offer.enteranceType
                        placement = "task"
                        coinTimerDurationSec =
                            HomeOfferFragment.entranceBean?.coinTimerDurationSec ?: 0
                        referTasks = mutableListOf(ReferTask(offer.offerId, offer.goalContent))
                    }, getTrackSource().sourceName
                )
            } else {
                // Other offers open through the shared action view; one callback sends the action
                // report, and the last opens the app through the view model when its isCached flag
                // is true.
                val actionView = getDetailView(offer)
                OfferJumpHelper.openOffer(
                    actionView,
                    offer.url,
                    offer.bundle,
                    offer.action,
                    offer,
                    homeTaskOffer?.clickTrackers,
                    null,
                    {
                        ReportTracker.reportOfferAction(
                            offer.offerId,
                            offer.action,
                            offer.category,
                            "nodetail",
                            offer.fromCha
                        )
                    },
                    null,
                    null,
                    { isCached ->
                        if (isCached) {
                            viewModel.openApp(offer.bundle)
                        }
                    }
                )
            }
        }
    }
}

package com.task.money.ui.frag

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.luckycoco.earncash.gift.R
import com.task.money.MoneyApp
import com.task.money.constants.WithdrawStatus
import com.task.money.data.bean.BannerData
import com.task.money.data.bean.EntranceBean
import com.task.money.data.bean.SwitcherItem
import com.task.money.data.bean.offer.HomeTaskOfferBean
import com.task.money.data.bean.user.UserData
import com.task.money.databinding.FragHomePageBinding
import com.task.money.report.ReportTracker
import com.task.money.safecheck.SafeCheckResult
import com.task.money.ui.activity.WebViewActivity
import com.task.money.ui.adapter.BannerAdapter
import com.task.money.ui.adapter.HomeTaskOfferAdapter
import com.task.money.ui.dialog.DailyOfferDialog
import com.task.money.ui.dialog.GuideTaskDialog
import com.task.money.ui.dialog.HighlightTipDialog
import com.task.money.ui.dialog.LoginPromptDialog
import com.task.money.ui.dialog.NewOfferDetailDialog
import com.task.money.ui.dialog.OfferDetailDialog
import com.task.money.ui.dialog.OfferDialogListener
import com.task.money.ui.dialog.SingleButtonDialog
import com.task.money.ui.state.AppViewModel
import com.task.money.ui.state.HomeViewModel
import com.task.money.ui.view.TimeRunTextView
import com.task.money.utils.AppPrefs
import com.task.money.utils.appUsageUtils.UsageStatsHelper
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import lib.basic.ext.bindTo
import lib.basic.ext.live.Status
import lib.basic.ext.live.StatusLiveData
import lib.basic.ext.live.ValueLiveData
import lib.basic.ext.toDataBinder
import lib.basic.ui.view.list.delegate.paging.ListItem
import java.io.File

/**
 * The home page (frag_home_page): the user's coins and diamonds with "+N" hints, the boost
 * countdown, the ongoing withdraw, daily checks and pending rewards, banners, the paged offer
 * list, check-in, switcher and marquee, and the home popups (daily offer, guide,
 * login prompt, offer details, reward animation, tips). It refreshes itself every few minutes.
 */
class HomeOfferFragment : Fragment() {

    companion object {
        /** The home entrance from the server; OngoingActivity reads it for fun offers. */
        var entranceBean: EntranceBean? = null

        const val REQUEST_LOGIN = 30000
        private const val AUTO_REFRESH_MS = 5 * 60 * 1000L
        private const val PAGE = "home"
    }

    val homeViewModel: HomeViewModel by lazy { ViewModelProvider(this)[HomeViewModel::class.java] }
    val taskViewModel: AppViewModel by lazy { (requireActivity().application as MoneyApp).appViewModel }

    val hostActivity: Activity? get() = activity
    var coinUpView: View? = null
        private set
    var diamondUpView: View? = null
        private set

    /** The recommended offers of the first page (recoPos != 0); the guide opens the first one. */
    val offers: LiveData<List<HomeTaskOfferBean>> get() = homeViewModel.filteredTaskList

    /** The offer whose click waits for the login prompt, and its row. */
    var clickedPos = -1
        private set
    val clickedOffer = ValueLiveData<HomeTaskOfferBean>()

    private var binding: FragHomePageBinding? = null
    private val offerAdapter by lazy { HomeTaskOfferAdapter(owner = this, source = "recommend") }
    private val recoAdapter by lazy { HomeTaskOfferAdapter(owner = this, source = "surprise") }
    private val bannerAdapter by lazy { BannerAdapter(BannerJumpHandler(this)) }
    private val switcherAdapter = SwitcherAdapterFactory()
    private val marqueeAdapter = MarqueeAdapterFactory()
    private var pageCallback: ViewPager2.OnPageChangeCallback? = null
    private val handler = Handler(Looper.getMainLooper())
    private val refreshRunnable = Runnable(HomeRefreshAction(this))

    /** Every page of offers loaded so far, as the server sent them. */
    private val loadedOffers = mutableListOf<HomeTaskOfferBean>()
    private var loading = false
    private var hasMore = true
    private var lastClickTime = 0L
    private var lastCoin: Long? = null
    private var lastDiamond: Long? = null
    private var dailyOfferOpen = false
    private var dailyOfferShown = false
    private var guidePending = false
    private var guideShown = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = DataBindingUtil.inflate<FragHomePageBinding>(inflater, R.layout.frag_home_page, container, false)
        b.setVariable(6, homeViewModel)
        b.setVariable(5, this)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.lifecycleOwner = viewLifecycleOwner
        coinUpView = view.findViewById(R.id.coin_up)
        diamondUpView = view.findViewById(R.id.diamond_up)
        view.findViewById<ViewPager2>(R.id.banner_pager)?.adapter = bannerAdapter
        list(R.id.rv_reco, recoAdapter)
        list(R.id.rv_switcher, switcherAdapter)
        list(R.id.rv_marquee, marqueeAdapter)
        list(R.id.rv_offers, offerAdapter)?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0 && hasMore && !rv.canScrollVertically(1)) loadPage(homeViewModel.pager.page + 1)
            }
        })
        view.findViewById<View>(R.id.check_in_button)?.setOnClickListener { homeViewModel.loadCheckIn() }
        view.findViewById<View>(R.id.feedback_button)?.setOnClickListener { sendFeedback(view) }
        observeData()
        refreshHomeData()
        // The tail row follows the entrance, so the first page waits for the entrance request.
        homeViewModel.entranceLive.state.observe(viewLifecycleOwner) {
            if (it != Status.LOADING && offerAdapter.itemCount == 0 && !loading) bindOfferList(true)
        }
        scheduleAutoRefresh()
    }

    override fun onResume() {
        super.onResume()
        checkGoals()
    }

    override fun onDestroyView() {
        handler.removeCallbacks(refreshRunnable)
        coinUpView = null
        diamondUpView = null
        binding = null
        super.onDestroyView()
    }

    private fun list(id: Int, adapter: RecyclerView.Adapter<*>): RecyclerView? =
        view?.findViewById<RecyclerView>(id)?.also {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
        }

    private fun observeData() {
        val owner = viewLifecycleOwner
        val vm = homeViewModel
        taskViewModel.userData.observe(owner) { showUser(it) }
        taskViewModel.userData.state.observe(owner) { if (it == Status.ERROR) showLoadFailure() }
        taskViewModel.remoteLiveData().observe(owner) { vm.remoteItemJson = it.homeItem }
        vm.entranceLive.observe(owner) { entranceBean = it }
        vm.bannerLive.observe(owner) { showBanners(it) }
        vm.filteredTaskList.observe(owner) { recoAdapter.setItems(it) }
        vm.switcherLive.observe(owner) { item: SwitcherItem ->
            switcherAdapter.setItems(item.texts)
            marqueeAdapter.setItems(item.texts)
        }
        vm.stringEvent.observe(owner) { view?.findViewById<TextView>(R.id.total_reward_text)?.text = it }
        vm.countdownRunning.observe(owner) { running ->
            offerAdapter.notifyDataSetChanged()
            showBoostCountdown(running == true)
        }
        vm.dailyCheckList.observe(owner) { checks -> showLines(R.id.daily_check_text, checks.map { "${it.title} +${it.coin}" }) }
        vm.pendingRewardList.observe(owner) { rewards -> showLines(R.id.pending_reward_text, rewards.map { "${it.title} +${it.coin}" }) }
        vm.ongoWithdrawLive.observe(owner) { w ->
            val status = when (w.status.toIntOrNull()) {
                WithdrawStatus.SUCCESS.code -> R.string.success
                WithdrawStatus.FAILED.code -> R.string.failed
                else -> R.string.processing
            }
            showLines(R.id.ongoing_withdraw_text, if (w.itemId.isEmpty()) emptyList() else listOf("${w.amount} ${getString(status)}"))
        }
        vm.firstTaskOffer.observe(owner) { showDailyOffer(it.offerList?.firstOrNull()) }
        vm.bannerLoadingState.observe(owner) {
            if (it == true && !guideShown) {
                guidePending = true
                if (!dailyOfferOpen) showDailyOfferPopup()
            }
        }
        vm.taskSubmitState.observe(owner) { if (it == true) showCheckInReward() }
    }

    /** Shows [lines] in the text view [id], one a line; hides it when there are none. */
    private fun showLines(id: Int, lines: List<String>) {
        val text = view?.findViewById<TextView>(id) ?: return
        text.text = lines.joinToString("\n")
        text.visibility = if (lines.isEmpty()) View.GONE else View.VISIBLE
    }

    /** While the boost runs, counts its remaining time down from countdownSeconds. */
    private fun showBoostCountdown(running: Boolean) {
        val boost = view?.findViewById<TimeRunTextView>(R.id.boost_countdown) ?: return
        if (running && boost.visibility != View.VISIBLE) {
            boost.startCountDown(homeViewModel.countdownSeconds.value ?: 0L, TimeRunTextView.FORMAT)
        }
        if (!running) boost.stop()
        boost.visibility = if (running) View.VISIBLE else View.GONE
    }

    /** Loads the first page of offers again; [clear] empties the list first. */
    fun bindOfferList(clear: Boolean) {
        if (clear) offerAdapter.setItems(emptyList())
        loading = false
        loadPage(1)
    }

    private fun loadPage(page: Int) {
        if (loading) return
        loading = true
        homeViewModel.loadHomeTasks(if (page == 1) null else ListItem(page, false))
            .onSuccess { showPage(page, it) }
            .onFail { loading = false }
    }

    /**
     * One page arrived: it joins the offers loaded so far, the view model fills the whole list in
     * (remote item, tail row, pending task) and the rows after the recommended ones are shown.
     */
    private fun showPage(page: Int, list: List<HomeTaskOfferBean>) {
        loading = false
        hasMore = list.size >= homeViewModel.pager.pageSize
        if (page == 1) loadedOffers.clear()
        loadedOffers += list
        val rows = loadedOffers.toMutableList()
        val shown = runCatching { homeViewModel.processHomeTasks(rows) }
            .map { homeViewModel.homeTaskOfferList.value?.toList() }.getOrNull() ?: rows
        offerAdapter.setItems(shown)
        if (guidePending && !dailyOfferOpen) showDailyOfferPopup()
    }

    /** Reloads everything on the page but the offer list. */
    fun refreshHomeData() {
        val vm = homeViewModel
        val api = vm.requestLazy
        bindTo(api.fetchBanners(), vm.bannerLive).bind(vm.viewModelScope)
        bindTo(api.fetch<SwitcherItem>("switcher"), vm.switcherLive).bind(vm.viewModelScope)
        vm.loadEntrance()
        vm.loadFirstTask()
        vm.loadTaskOffer()
        vm.loadDailyChecks()
        vm.loadPendingRewards()
        vm.loadOngoWithdraw(taskViewModel.userInfo.value?.uid?.toIntOrNull() ?: 0)
        if (!AppPrefs.deviceUploaded) vm.loadDeviceUpload()
        val info = Gson().toJson(mapOf("brand" to Build.BRAND, "model" to Build.MODEL, "sdk" to Build.VERSION.SDK_INT))
        AppPrefs.pendingUploadInfo = info
        if (info != AppPrefs.lastUploadInfo) vm.loadUploadAppInfo(info)
        if (System.currentTimeMillis() - AppPrefs.lastUploadTime > HomeViewModel.ONE_DAY) {
            val apps = requireContext().packageManager.getInstalledPackages(0).map { it.packageName }
            vm.uploadApp(Gson().toJson(apps))
        }
        val rooted = listOf("/system/bin/su", "/system/xbin/su").any { File(it).exists() }
        SafeCheckFailureAction(SafeCheckResult(!rooted), this)()
    }

    /** (Re)starts the timer of the next auto refresh. */
    fun scheduleAutoRefresh() {
        handler.removeCallbacks(refreshRunnable)
        handler.postDelayed(refreshRunnable, AUTO_REFRESH_MS)
    }

    private fun showUser(user: UserData) {
        val v = view ?: return
        v.findViewById<TextView>(R.id.coin_text)?.text = user.getInCoin()
        v.findViewById<TextView>(R.id.diamond_text)?.text = user.diamond
        val coin = user.coin.toDoubleOrNull()?.toLong() ?: 0L
        val diamond = user.diamond.toDoubleOrNull()?.toLong() ?: 0L
        lastCoin?.let { if (coin > it) showUp(coinUpView, "coin", coin - it, CoinValueReporter) }
        lastDiamond?.let { if (diamond > it) showUp(diamondUpView, "diamond", diamond - it, DiamondValueReporter) }
        lastCoin = coin
        lastDiamond = diamond
        homeViewModel.updateCountdown(user.ctime.toLongOrNull() ?: 0L)
    }

    /** Shows "+[n]" on [view] and fades it out; reports [n]. */
    private fun showUp(view: View?, type: String, n: Long, reporter: (Long) -> Unit) {
        reporter(n)
        val tv = view as? TextView ?: return
        tv.text = "+$n"
        tv.visibility = View.VISIBLE
        tv.startAnimation(AlphaAnimation(1f, 0f).apply {
            duration = 1500
            setAnimationListener(ClearCountAnimationListener(type, this@HomeOfferFragment))
        })
    }

    private fun showBanners(banners: List<BannerData>?) {
        bannerAdapter.setItems(banners)
        val pager = view?.findViewById<ViewPager2>(R.id.banner_pager) ?: return
        pageCallback?.let { pager.unregisterOnPageChangeCallback(it) }
        pageCallback = BannerPageCallbackFactory(banners, "banner").also { pager.registerOnPageChangeCallback(it) }
    }

    private fun showDailyOffer(offer: HomeTaskOfferBean?) {
        if (offer == null || dailyOfferShown) return
        dailyOfferShown = true
        dailyOfferOpen = true
        DailyOfferDialog(offer, this).show(parentFragmentManager, "DailyOfferDialog")
    }

    /**
     * Called when the daily offer popup closes without a claim, and when the first task or the
     * offers arrive: goes on with the next home popup, the guide to the first recommended offer
     * (once, when the server has a first task for the user).
     */
    fun showDailyOfferPopup() {
        dailyOfferOpen = false
        if (!guidePending) return
        val offerId = offers.value?.firstOrNull()?.offer?.offerId ?: return
        guidePending = false
        guideShown = true
        GuideTaskDialog(GuideConfirmListener(offerId, this)).show(parentFragmentManager, "GuideTaskDialog")
    }

    private fun showCheckInReward() {
        val coin = homeViewModel.checkInLive.value?.coin ?: return
        HighlightTipDialog("+", coin, "").show(parentFragmentManager, "HighlightTipDialog")
        taskViewModel.loadUser()
    }

    /** The failure dialog shown or about to show; its "Got it" (the only way it closes) clears it. */
    internal var loadFailure: DialogFragment? = null

    private fun showLoadFailure() {
        if (loadFailure != null) return
        loadFailure = SingleButtonDialog("", getString(R.string.no_net_toast_tips))
            .setListener(ReloadOnConfirm(this))
            .also { it.show(parentFragmentManager, "SingleButtonDialog") }
    }

    private fun sendFeedback(root: View) {
        val input = root.findViewById<EditText>(R.id.feedback_input) ?: return
        val text = input.text.toString().trim()
        if (text.isEmpty()) return
        homeViewModel.submitFeedback(PAGE, text)
        input.setText("")
    }

    fun openWebView(url: String, title: String?) {
        startActivity(Intent(requireContext(), WebViewActivity::class.java).putExtra("url", url).putExtra("title", title))
    }

    /** A tap on an offer row (from HomeTaskOfferAdapter). */
    fun onOfferClicked(position: Int, item: HomeTaskOfferBean, callback: (() -> Unit)?) =
        onOfferItemClick(position, item, callback, true)

    fun handleRecommendOfferClick(item: HomeTaskOfferBean) =
        onOfferItemClick(offerAdapter.items.indexOf(item), item, null, true)

    /** Shows the detail dialog of the listed offer [offerId] (banner jump type 2). */
    fun showOfferDetailById(offerId: String) {
        val item = (offerAdapter.items + offers.value.orEmpty()).firstOrNull { it.offer?.offerId == offerId } ?: return
        showDetail(item, NoopDialogListener())
    }

    /**
     * Opens an offer. When [checkLogin] and the user has not logged in with Google, the login
     * prompt comes first (its result replays this click). Otherwise the detail dialog opens, or
     * the offer itself when the detail switch and the offer say to skip the detail.
     */
    fun onOfferItemClick(position: Int, item: HomeTaskOfferBean, callback: (() -> Unit)?, checkLogin: Boolean) {
        callback?.invoke()
        val offer = item.offer ?: return
        val now = System.currentTimeMillis()
        if (now - lastClickTime < 500) return
        lastClickTime = now
        if (offer.clickType == 1) {
            ReportTracker.reportChannel("ironsource")
            return
        }
        if (checkLogin && taskViewModel.userInfo.value?.bindGpOpenid == 0) {
            clickedPos = position
            clickedOffer.value = item
            lastClickTime = 0L
            LoginPromptDialog(OfferLoginResultListener(item, this)).show(parentFragmentManager, "LoginPromptDialog")
            return
        }
        ReportTracker.reportOfferClick(offer.offerId, offer.incentGoal, offer.category, offer.fromCha, offer.taskTyep, PAGE)
        val listener = object : OfferDialogListener {
            override fun onAction() = startOffer(item)
            override fun onOfferChanged() = offerAdapter.notifyItemChanged(position)
        }
        val switch = taskViewModel.detailSwitch.value
        val pending = offer.goalContent.indexOfFirst { it.status == "0" }.coerceAtLeast(0)
        val skip = if (switch == true) offer.goalContent.getOrNull(pending)?.goalDetail?.showDetail != 1
        else switch == false && offer.skipDetail == true
        if (skip) {
            OfferDetailDialog.openOffer(requireActivity(), item, entranceBean, PAGE, PAGE)
            startOffer(item)
        } else {
            showDetail(item, listener)
        }
    }

    private fun showDetail(item: HomeTaskOfferBean, listener: OfferDialogListener) {
        if (taskViewModel.detailSwitch.value == true) {
            NewOfferDetailDialog(StatusLiveData(item), entranceBean, PAGE, listener, source = PAGE)
                .showDialog(parentFragmentManager, "NewOfferDetailDialog")
        } else {
            OfferDetailDialog(StatusLiveData(item), entranceBean, PAGE, listener, source = PAGE)
                .showDialog(parentFragmentManager, "OfferDetailDialog")
        }
    }

    /** Tells the server the user started [item]'s offer. */
    private fun startOffer(item: HomeTaskOfferBean) {
        homeViewModel.submitTask(item.offer?.url ?: "", PAGE)
    }

    /**
     * Claims the next goal of each started offer whose app has been used long enough: the server
     * credits it, the goal statuses move on, and the reward animation plays.
     */
    private fun checkGoals() {
        val ctx = context ?: return
        if (!UsageStatsHelper.hasUsagePermission(ctx)) return
        offerAdapter.items.forEachIndexed { pos, bean ->
            val offer = bean.offer ?: return@forEachIndexed
            val i = offer.goalContent.indexOfFirst { it.status != "1" }
            val goal = offer.goalContent.getOrNull(i) ?: return@forEachIndexed
            val secs = goal.retentionDuration ?: 0
            if (offer.status != "inprogress" || secs <= 0) return@forEachIndexed
            if (UsageStatsHelper.queryUsage(ctx, offer.bundle, secs.toLong())?.completeTask != true) return@forEachIndexed
            val action = if (i == 0 && offer.goalContent.size > 1) RewardPopupAction(offer) else GoalStatusAction(goal, i, offer)
            homeViewModel.requestLazy.completeGoal(offer.offerId, goal.goal, goal.value).toDataBinder()
                .onSuccess { coins -> playReward(coins) }
                .onState(HomeStatusCallback {
                    action()
                    offerAdapter.notifyItemChanged(pos)
                })
                .launch(viewLifecycleOwner)
        }
    }

    /** Plays the reward animation for [countText] coins, then reloads the user. */
    private fun playReward(countText: String?) {
        val count = countText?.toDoubleOrNull()?.toLong()?.toString()
        viewLifecycleOwner.lifecycleScope.launch {
            val ok = callbackFlow { svgaFlow(count, this@HomeOfferFragment, "svga/reward.svga") }.first()
            if (ok) RewardValueReporter(count?.toLong() ?: 0L)
            taskViewModel.loadUser()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_LOGIN && resultCode == Activity.RESULT_OK) {
            taskViewModel.loadUser()
            clickedOffer.value?.let { onOfferItemClick(clickedPos, it, null, false) }
        }
    }
}

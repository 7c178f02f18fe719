/*
 * Binds a list of home-screen task offers into data-bound rows, picking a layout per item type and
 * filling each offer card with coin amounts, tags, theme colors, countdowns and button text.
 * onBindItem picks a path by the constructor's source ("recommend" or "surprise") and hands offer
 * rows to bindOfferItem. Clicks on a card go through openOffer to whichever owner screen handles
 * them. Exposure reports and impression trackers fire once per id, remembered in exposedOfferIds
 * for the adapter's lifetime. A one-time animated hand hint is shared through handItem and
 * hideHandCallback, and the click listener passes that callback on so the owner can dismiss the
 * hint.
 */
package com.task.money.ui.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.luckycoco.earncash.gift.R
import com.task.money.constants.AppChannel
import com.task.money.constants.AppChannelType
import com.task.money.constants.AppConstants
import com.task.money.data.bean.SvgaInfo
import com.task.money.data.bean.offer.HomeTaskOfferBean
import com.task.money.databinding.ItemHomeLastBinding
import com.task.money.databinding.LayoutNewItemOfferBinding
import com.task.money.net.ClickTrackerApi
import com.task.money.report.ReportTracker
import com.task.money.ui.activity.OngoingActivity
import com.task.money.ui.frag.HomeOfferFragment
import com.task.money.utils.AppPrefs
import com.task.money.utils.DimenUtils
import com.task.money.utils.TimeFormatter
import java.util.HashSet
import kotlin.math.roundToInt
import lib.basic.BaseApp
import lib.basic.data.net.img.ImageScale
import lib.basic.ext.ViewExt
import lib.basic.ui.adapter.BaseBindingAdapter

class HomeTaskOfferAdapter(owner: LifecycleOwner? = null, private val source: String, reportText: String? = null) :
    BaseBindingAdapter<HomeTaskOfferBean>(owner) {

    /**
     * Ids already reported; add returns false for an id already present, so a row rebound on
     * scroll does not report again. Both offerId values and uuid values go into this one set.
     */
    val exposedOfferIds = HashSet<String>()

    /**
     * When non-null, this name goes to ReportTracker.reportOffer in place of the report source
     * that onBindItem picks ("tasklist" or "recommend").
     */
    var reportSource: String? = reportText

    /**
     * Set by bindOfferItem when the hand hint starts. Invoking it hides that row's animation and
     * then nulls itself, so after one call nothing is left to invoke.
     */
    var hideHandCallback: (() -> Unit)? = null
    /**
     * The item whose row shows the hand hint. Rows bound to any other item hide the animation, so
     * a recycled view does not carry the hint onto a different offer.
     */
    private var handItem: HomeTaskOfferBean? = null

    fun getSource(): String {
        return source
    }

    /**
     * False when the owner is not HomeOfferFragment or the countdown value is not yet set.
     */
    private fun isStateFlagSet(): Boolean {
        val fragment = owner as? HomeOfferFragment
        return fragment?.homeViewModel?.countdownRunning?.value == true
    }

    /**
     * A missing item maps to type 0, the regular offer card.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position)?.itemType ?: 0
    }

    /**
     * Only view type 1 gets the list-end layout; every other value, including unknown ones, gets
     * the offer card.
     */
    override fun getItemLayoutId(viewType: Int): Int {
        if (viewType == 1) {
            return R.layout.layout_home_list_last
        }
        return R.layout.layout_new_item_offer
    }

    /**
     * For "recommend", type 0 rows are filled only when recoPos is 0, using "tasklist" as the
     * report source, and other rows get the owner set on their binding. For "surprise", rows with
     * recoPos 0 are skipped and the rest get extra card padding and "recommend" as the report
     * source. Any other source sets nothing beyond the click listener.
     */
    override fun onBindItem(position: Int, item: HomeTaskOfferBean, binding: ViewDataBinding) {
        if (binding is LayoutNewItemOfferBinding) {
            // The lambda reads hideHandCallback when the click happens, not at bind time, so a
            // hint started after this row was bound can still be dismissed by this click.
            binding.clickArea.setOnClickListener { openOffer(position, item, this.hideHandCallback) }
        }

        if (source == "recommend") {
            if (getItemViewType(position) == 0) {
                if (item.offer?.recoPos == 0) {
                    bindOfferItem(item, binding, "tasklist")
                }
            } else {
                (binding as ItemHomeLastBinding).setVariable(5, owner)
            }
            return
        }
        if (source == "surprise") {
            if (item.offer?.recoPos == 0) {
                return
            }
            // Card padding is set to 6, 6, 6 and 8 dp before binding.
            ViewExt.setPadding((binding as LayoutNewItemOfferBinding).cardView, DimenUtils.dp(6), DimenUtils.dp(6), DimenUtils.dp(6), DimenUtils.dp(8))
            bindOfferItem(item, binding, "recommend")
            return
        }
    }

    /**
     * Clicks are handled only when the owner is HomeOfferFragment or OngoingActivity. Any other
     * owner ignores them.
     */
    fun openOffer(position: Int, item: HomeTaskOfferBean, callback: (() -> Unit)?) {
        // Copying the property into a local lets the is-checks smart-cast it, which a property
        // read from the base class would not allow.
        val owner = owner
        if (owner is HomeOfferFragment) {
            owner.onOfferClicked(position, item, callback)
        } else if (owner is OngoingActivity) {
            owner.onOfferClicked(position, item, callback)
        }
    }

    /**
     * The source parameter is the report name chosen by onBindItem and shadows the constructor's
     * source, which the strike-price step reads as this.source. Steps run in order: hand hint,
     * binding variables, one-time reports, struck price, activity label, theme colors, countdown
     * and coin text, tag, goal progress, then button text and icons. Later steps overwrite
     * visibility and text set by earlier ones, so moving a step changes what the row shows.
     */
    private fun bindOfferItem(item: HomeTaskOfferBean, binding: ViewDataBinding, source: String) {
        val v = binding as LayoutNewItemOfferBinding
        val offer = item.offer
        // The hand hint plays on the first row with recoPos above 1, and only while AppPrefs says
        // it has not been shown. It is marked shown right away, so no other row plays it, and a
        // view reused for another offer hides it.
        if ((offer?.recoPos ?: 0) > 1 && !AppPrefs.isHandHintShown()) {
            handItem = item
            v.svgaHand.setVisibility(View.VISIBLE)
            v.svgaHand.play(SvgaInfo().also { it.assetUrl = "svga/sv_hand.svga" })
            AppPrefs.markHandHintShown()
            this.hideHandCallback = {
                v.svgaHand.setVisibility(View.GONE)
                hideHandCallback = null
            }
        } else if (item !== handItem) {
            v.svgaHand.setVisibility(View.GONE)
        }
        // Hands the item and this adapter to the layout's binding variables, so layout expressions
        // can read them.
        binding.setVariable(4, item)
        binding.setVariable(1, this)

        // Runs only on the first bind of an offerId. Click type 2 also sends a "share" event and
        // click type 3 an "invite" event, each once.
        if (offer != null && exposedOfferIds.add(offer.offerId)) {
            if (offer.clickType == 2) {
                ReportTracker.reportEvent("share")
            } else if (offer.clickType == 3) {
                ReportTracker.reportEvent("invite")
            }
            if (reportSource != null) {
                ReportTracker.reportOffer(offer.offerId, offer.incentGoal, offer.category, offer.fromCha, offer.taskTyep, reportSource)
            } else {
                ReportTracker.reportOffer(offer.offerId, offer.incentGoal, offer.category, offer.fromCha, offer.taskTyep, source)
            }
            // Impression trackers fire on the same first exposure as the report above. A null list
            // sends nothing.
            val imprTrackers = item.imprTrackers
            if (imprTrackers != null) {
                for (trackerUrl in imprTrackers) {
                    ClickTrackerApi.trackUrl(trackerUrl)
                }
            }
        }

        // The pre-boost amount is shown only when all of these hold: the owner is
        // HomeOfferFragment with its countdown running, the coin rate is above 100, the offer is
        // neither time_limit nor mul_time, and its taskTyep is third_part.
        val showOriginalCoins = isStateFlagSet() && AppConstants.coinRate() > 100 && !isTimeLimit(item) && !isMulTime(item) && isThirdPart(item)
        // Coin amount before the rate boost, shown struck through
        val strikeValue: Any? = if (showOriginalCoins) {
            // Missing or unparseable coins count as 0, which gives an original amount of 0.
            val coins = item.offer?.coins?.toIntOrNull() ?: 0
            // The guard ensures coinRate is above 100, so the divisor is above 1. For example,
            // coins "150" with coinRate 150 gives 150 / 1.5 = 100, and with coinRate 120 gives 150
            // / 1.2 = 125.
            val originalCoins = (coins / (AppConstants.coinRate() / 100.0)).roundToInt()
            // In "surprise" lists the original is halved by integer division, so 125 becomes 62.
            // Either form is only used through string interpolation below.
            if (this.source == "surprise") (originalCoins / 2).toString() else originalCoins
        } else {
            item.offer?.coins
        }
        // The value is padded with two spaces before it and three after, and the span covers all
        // but the last character. For "  100   " (8 characters) the strike runs over indices 0 to
        // 6.
        val charSequence = SpannableString("  $strikeValue   ")
        charSequence.setSpan(StrikethroughSpan(), 0, charSequence.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        v.strikeCoinsText.setText(charSequence)

        if (offer != null) {
            // activityText is hidden first and shown again only for "mul_time", as "x" followed by
            // mulTimes (mulTimes 2 gives "x2"). "time_limit" and any other type leave it hidden,
            // and a null type leaves it as it was.
            val activityType = offer.activityType
            if (activityType != null) {
                v.activityText.setVisibility(View.GONE)
                when (activityType) {
                    "time_limit" -> Unit
                    "mul_time" -> {
                        v.activityText.setText("x" + item.offer.mulTimes)
                        v.activityText.setVisibility(View.VISIBLE)
                    }
                }
            }
        }

        if (offer != null) {
            // Each of the three named colors gets its own card color and an image button that
            // replaces the text button, plus a 99x28 dp progress box with 6 and 4 dp margins. Any
            // other name restores the default theme: text button and a 91x24 dp box with 12 and 8
            // dp margins. Every branch sets the same set of properties, so a recycled view does
            // not keep the previous offer's theme. A null backgroundColor skips all of this.
            val backgroundColor = offer.backgroundColor
            if (backgroundColor != null) {
                when (backgroundColor) {
                    "blue" -> {
                        v.cardView.setCardBackgroundColor(BaseApp.app().getResources().getColor(R.color.item_bg_blue))
                        v.actionButton.setBackground(BaseApp.app().getResources().getDrawable(R.drawable.item_btn_blue_bg))
                        v.actionButton.setTextColor(BaseApp.app().getResources().getColor(R.color.color_white))
                        v.coinsText.setTextColor(BaseApp.app().getResources().getColor(R.color.item_money_bg_blue))
                        v.diamondsText.setTextColor(BaseApp.app().getResources().getColor(R.color.item_money_bg_blue))
                        v.btnBackground.setVisibility(View.VISIBLE)
                        v.btnBackground.load(R.mipmap.btn_blue).scale(ImageScale.FIT_CENTER).show()
                        v.actionButton.setVisibility(View.GONE)
                        v.titleText.setTextColor(BaseApp.app().getResources().getColor(R.color.home_offer_main_title_clful))
                        v.subtitleText.setTextColor(BaseApp.app().getResources().getColor(R.color.home_offer_sm_title_clful))
                        v.progressBar.setProgressDrawable(BaseApp.app().getResources().getDrawable(R.drawable.new_offer_load_progress_blue))
                        val containerParams = v.progressContainer?.getLayoutParams() as RelativeLayout.LayoutParams
                        containerParams.width = DimenUtils.dp(99)
                        containerParams.height = DimenUtils.dp(28)
                        val rowParams = v.progressRow?.getLayoutParams() as LinearLayout.LayoutParams
                        rowParams.width = DimenUtils.dp(99)
                        rowParams.leftMargin = DimenUtils.dp(6)
                        rowParams.rightMargin = DimenUtils.dp(4)
                    }
                    "purple" -> {
                        v.cardView.setCardBackgroundColor(BaseApp.app().getResources().getColor(R.color.item_bg_purple))
                        v.actionButton.setBackground(BaseApp.app().getResources().getDrawable(R.drawable.item_btn_purple_bg))
                        v.actionButton.setTextColor(BaseApp.app().getResources().getColor(R.color.color_white))
                        v.coinsText.setTextColor(BaseApp.app().getResources().getColor(R.color.item_money_bg_purple))
                        v.diamondsText.setTextColor(BaseApp.app().getResources().getColor(R.color.item_money_bg_purple))
                        v.btnBackground.setVisibility(View.VISIBLE)
                        v.btnBackground.load(R.mipmap.btn_purple).scale(ImageScale.FIT_CENTER).show()
                        v.actionButton.setVisibility(View.GONE)
                        v.titleText.setTextColor(BaseApp.app().getResources().getColor(R.color.home_offer_main_title_clful))
                        v.subtitleText.setTextColor(BaseApp.app().getResources().getColor(R.color.home_offer_sm_title_clful))
                        v.progressBar.setProgressDrawable(BaseApp.app().getResources().getDrawable(R.drawable.new_offer_load_progress_purple))
                        val containerParams = v.progressContainer?.getLayoutParams() as RelativeLayout.LayoutParams
                        containerParams.width = DimenUtils.dp(99)
                        containerParams.height = DimenUtils.dp(28)
                        val rowParams = v.progressRow?.getLayoutParams() as LinearLayout.LayoutParams
                        rowParams.width = DimenUtils.dp(99)
                        rowParams.leftMargin = DimenUtils.dp(6)
                        rowParams.rightMargin = DimenUtils.dp(4)
                    }
                    "orange" -> {
                        v.cardView.setCardBackgroundColor(BaseApp.app().getResources().getColor(R.color.item_bg_orange))
                        v.actionButton.setBackground(BaseApp.app().getResources().getDrawable(R.drawable.item_btn_orange_bg))
                        v.actionButton.setTextColor(BaseApp.app().getResources().getColor(R.color.color_white))
                        v.coinsText.setTextColor(BaseApp.app().getResources().getColor(R.color.item_money_bg_orange))
                        v.diamondsText.setTextColor(BaseApp.app().getResources().getColor(R.color.item_money_bg_orange))
                        v.btnBackground.setVisibility(View.VISIBLE)
                        v.btnBackground.load(R.mipmap.btn_orange).scale(ImageScale.FIT_CENTER).show()
                        v.actionButton.setVisibility(View.GONE)
                        v.titleText.setTextColor(BaseApp.app().getResources().getColor(R.color.home_offer_main_title_clful))
                        v.subtitleText.setTextColor(BaseApp.app().getResources().getColor(R.color.home_offer_sm_title_clful))
                        v.progressBar.setProgressDrawable(BaseApp.app().getResources().getDrawable(R.drawable.new_offer_load_progress_orange))
                        val containerParams = v.progressContainer?.getLayoutParams() as RelativeLayout.LayoutParams
                        containerParams.width = DimenUtils.dp(99)
                        containerParams.height = DimenUtils.dp(28)
                        val rowParams = v.progressRow?.getLayoutParams() as LinearLayout.LayoutParams
                        rowParams.width = DimenUtils.dp(99)
                        rowParams.leftMargin = DimenUtils.dp(6)
                        rowParams.rightMargin = DimenUtils.dp(4)
                    }
                    else -> {
                        v.cardView.setCardBackgroundColor(BaseApp.app().getResources().getColor(R.color.item_bg_default))
                        v.actionButton.setBackground(BaseApp.app().getResources().getDrawable(R.drawable.sp_card_type_click))
                        v.actionButton.setTextColor(BaseApp.app().getResources().getColor(R.color.offer_money_color))
                        v.coinsText.setTextColor(BaseApp.app().getResources().getColor(R.color.offer_money_normal_color))
                        v.diamondsText.setTextColor(BaseApp.app().getResources().getColor(R.color.offer_money_normal_color))
                        v.btnBackground.setVisibility(View.GONE)
                        v.actionButton.setVisibility(View.VISIBLE)
                        v.titleText.setTextColor(BaseApp.app().getResources().getColor(R.color.home_offer_main_title))
                        v.subtitleText.setTextColor(BaseApp.app().getResources().getColor(R.color.home_offer_sm_title))
                        v.progressBar.setProgressDrawable(BaseApp.app().getResources().getDrawable(R.drawable.new_offer_load_progress))
                        val containerParams = v.progressContainer?.getLayoutParams() as RelativeLayout.LayoutParams
                        containerParams.width = DimenUtils.dp(91)
                        containerParams.height = DimenUtils.dp(24)
                        val rowParams = v.progressRow?.getLayoutParams() as LinearLayout.LayoutParams
                        rowParams.width = DimenUtils.dp(91)
                        rowParams.leftMargin = DimenUtils.dp(12)
                        rowParams.rightMargin = DimenUtils.dp(8)
                    }
                }
            }
        }

        if (offer != null) {
            // A positive remaining time shows the formatted countdown, the struck price and
            // activityCoins as the amount. A "mul_time" offer then hides the countdown again.
            val activityRemainSec = offer.activityRemainSec
            if (activityRemainSec > 0L) {
                v.countdownText.setVisibility(View.VISIBLE)
                val formatCountdown = TimeFormatter.formatCountdown(activityRemainSec)
                v.countdownText.setText(formatCountdown)
                if (item.offer?.activityType == "mul_time") {
                    v.countdownText.setVisibility(View.GONE)
                }
                v.strikeCoinsText.setVisibility(View.VISIBLE)
                v.coinsText.setText("+" + item.offer.activityCoins)
            } else {
                v.countdownText.setVisibility(View.GONE)
                // With no time left, an in-progress offer only refreshes the activity label. Any
                // other status shows plain coins and drops the activity amount.
                if (item.offer.status == "inprogress") {
                    val activityType = item.offer.activityType
                    v.activityText.setVisibility(View.GONE)
                    when (activityType) {
                        "time_limit" -> Unit
                        "mul_time" -> {
                            v.activityText.setText("x" + item.offer.mulTimes)
                            v.activityText.setVisibility(View.VISIBLE)
                        }
                    }
                } else {
                    v.strikeCoinsText.setVisibility(View.GONE)
                    v.coinsText.setText("+" + item.offer.coins)
                    // Clearing activityCoins on the bean means the check below, and any later
                    // rebind of this item, treats it as having no activity amount.
                    item.offer.activityCoins = ""
                }
            }
        }

        // Overrides the coin text and strike visibility set above. A non-empty activityCoins is
        // shown with the strike; anything else shows plain coins and hides the strike.
        if (item.offer?.activityCoins != null && item.offer.activityCoins.length > 0) {
            v.coinsText.setText("+" + item.offer.activityCoins)
            v.strikeCoinsText.setVisibility(View.VISIBLE)
        } else {
            v.coinsText.setText("+" + item.offer?.coins)
            v.strikeCoinsText.setVisibility(View.GONE)
        }
        // The boosted-rate display forces the struck original amount visible, even when the step
        // above hid it.
        if (showOriginalCoins) {
            v.strikeCoinsText.setVisibility(View.VISIBLE)
        }

        // "hot" and "reco" are image-only. "new" gets "  New" text on every channel except CHERRY,
        // and COCO also gets white text. An unknown tag hides the view, and a null tag leaves it
        // untouched.
        if (item.offer?.incentTag != null) {
            v.tagText.setVisibility(View.VISIBLE)
            when (item.offer.incentTag) {
                "hot" -> {
                    v.tagText.setBackgroundResource(R.mipmap.tag_hot)
                    v.tagText.setText("")
                }
                "new" -> {
                    v.tagText.setBackgroundResource(R.mipmap.tag_new)
                    if (AppChannel.current() != AppChannelType.CHERRY) {
                        v.tagText.setText("  New")
                    }
                    if (AppChannel.current() == AppChannelType.COCO) {
                        v.tagText.setText("  New")
                        v.tagText.setTextColor(BaseApp.app().getResources().getColor(R.color.color_white))
                    }
                }
                "reco" -> {
                    v.tagText.setBackgroundResource(R.mipmap.tag_reco)
                    v.tagText.setText("")
                }
                else -> v.tagText.setVisibility(View.GONE)
            }
        }

        // The progress block is filled only for offers with more than one goal step. A null list
        // or a single step leaves the bar and texts as they were.
        if (item.offer?.goalContent != null && item.offer.goalContent.size > 1) {
            for (content in item.offer.goalContent) {
                // A step without a reward counts as 0.
                val reward = content.reward?.toDouble() ?: 0.0
                val finished = content.status == "1"
            }
            v.progressBar.setProgress(70)
            v.percentText.setText("${item.offer.consumePercent}%")
            v.surplusText.setText(v.root.context.getString(R.string.surplus_today))
        }

        // Click types 1, 3, 4, 5 and 6 show the pending view with the incentButton text and return
        // here. For them the coin icon and diamond row below are not updated. Each uuid sends an
        // "ironsource" channel report once, tracked in the same set as offer ids.
        val clickType = item.offer?.clickType
        if (clickType == 1 || clickType == 3 || clickType == 4 || clickType == 5 || clickType == 6) {
            if (exposedOfferIds.add(item.offer.uuid)) {
                ReportTracker.reportChannel("ironsource")
            }
            v.actionButton.setText(item.offer.incentButton)
            v.pendingView.setVisibility(View.VISIBLE)
            v.completedView.setVisibility(View.GONE)
            return
        }

        // Offers that are neither fake nor real one-task use the current task's button name.
        // One-task offers use incentButton. Either falls back to the "get" string when the text is
        // null or empty.
        if (!(item.offer?.isFakeOneTask == true || item.offer?.isRealOneTask == true)) {
            val btnName = item.offer?.curTaskBtnName()
            if (btnName == null || btnName.length == 0) {
                v.actionButton.setText(v.root.context.getString(R.string.get))
            } else {
                v.actionButton.setText(btnName)
            }
        } else {
            val incentButton = item.offer?.incentButton
            if (incentButton == null || incentButton.length == 0) {
                v.actionButton.setText(v.root.context.getString(R.string.get))
            } else {
                v.actionButton.setText(item.offer?.incentButton)
            }
        }
        v.pendingView.setVisibility(View.GONE)
        v.completedView.setVisibility(View.VISIBLE)
        // The coin icon shows when coins or activityCoins parse to a non-zero number. When both
        // are 0 or unparseable, the icon and the struck price are hidden, overriding the strike
        // forced visible above.
        val coins = item.offer?.coins?.toIntOrNull() ?: 0
        if (coins == 0) {
            val activityCoins = item.offer?.activityCoins?.toIntOrNull() ?: 0
            if (activityCoins == 0) {
                v.coinIcon.setVisibility(View.GONE)
                v.strikeCoinsText.setVisibility(View.GONE)
            } else {
                v.coinIcon.setVisibility(View.VISIBLE)
                v.coinIconImage.load(R.mipmap.ic_money).show()
            }
        } else {
            v.coinIcon.setVisibility(View.VISIBLE)
            v.coinIconImage.load(R.mipmap.ic_money).show()
        }
        // Diamonds that are 0 or unparseable hide the row. Otherwise the row shows "+" followed by
        // the raw diamonds string, for example "+5".
        val diamonds = item.offer?.diamonds?.toIntOrNull() ?: 0
        if (diamonds == 0) {
            v.diamondRow.setVisibility(View.GONE)
            return
        }
        v.diamondRow.setVisibility(View.VISIBLE)
        v.diamondsText.setText("+" + item.offer?.diamonds)
        v.diamondIcon.load(R.mipmap.ic_diamond).show()
    }

    /**
     * A null offer gives null, which never equals the literal, so the result is false. The two
     * checks below work the same way.
     */
    fun isTimeLimit(item: HomeTaskOfferBean): Boolean {
        return "time_limit" == item.offer?.activityType
    }

    fun isMulTime(item: HomeTaskOfferBean): Boolean {
        return "mul_time" == item.offer?.activityType
    }

    fun isThirdPart(item: HomeTaskOfferBean): Boolean {
        return "third_part" == item.offer?.taskTyep
    }
}

/*
 * Base for the offer row binding. A subclass hands the inflated views to the constructor and
 * implements the abstract setBean and setHandler, which decide how the bean and adapter reach the
 * two @Bindable fields. The constructor copies each view into a final public field under the names
 * its readers use. As a result, one view can sit behind two fields, and some fields hold layouts
 * typed only as View. It extends ViewDataBinding directly, not PlainBinding, so dirty tracking and
 * binding come from the subclass.
 */
package com.task.money.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.task.money.data.bean.offer.HomeTaskOfferBean;
import com.task.money.ui.adapter.HomeTaskOfferAdapter;
import com.task.money.ui.view.SvgaView;

import lib.basic.data.net.img.SImgView;

/**
 * Views and variables of layout_new_item_offer (Kotlin knows it as LayoutNewItemOfferBinding).
 * It holds each view under the name HomeTaskOfferItemBinding reads and the name
 * HomeTaskOfferAdapter reads; several names are the same view.
 */
public abstract class ItemBindingBase extends ViewDataBinding {
    @NonNull public final TextView actionButton;
    @NonNull public final CardView cardView;
    @NonNull public final TextView diamondsText;
    @NonNull public final SImgView icon;
    /** The row of coin/diamond rewards; its parent is a LinearLayout. */
    @NonNull public final View progressRow;
    @NonNull public final View diamondRow;
    @NonNull public final View pendingView;
    @NonNull public final View completedView;
    @NonNull public final View coinIcon;
    @NonNull public final TextView coinsText;
    @NonNull public final View clickArea;
    @NonNull public final ProgressBar progressBar;
    /** The action button's box; its parent is a RelativeLayout. */
    @NonNull public final View progressContainer;
    @NonNull public final SImgView btnBackground;
    @NonNull public final SImgView coinIconImage;
    @NonNull public final SImgView diamondIcon;
    @NonNull public final SvgaView svgaHand;
    @NonNull public final TextView incentTitleView;
    @NonNull public final TextView titleText;
    @NonNull public final TextView strikeCoinsText;
    @NonNull public final TextView activityText;
    @NonNull public final TextView surplusText;
    @NonNull public final TextView percentText;
    @NonNull public final TextView taskTitleView;
    @NonNull public final TextView subtitleText;
    @NonNull public final TextView countdownText;
    @NonNull public final TextView tagText;
    /**
     * Read back by getBean; only the subclass's setBean is declared to change it.
     */
    @Bindable
    protected HomeTaskOfferBean mBean;
    /**
     * The adapter, read back by getHandler and changed only through the abstract setHandler.
     */
    @Bindable
    protected HomeTaskOfferAdapter mHandler;

    /** Views in the order of their ids (tagged views where their role sorts). */
    protected ItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnName, CardView cardView, TextView diamond, SImgView icon
        , LinearLayout llDesc, LinearLayout llDiamond, LinearLayout llGetMoney, LinearLayout llMoney
        , LinearLayout llReward, TextView money, TextView moreMoney, LinearLayout offerContentPrimary
        , ProgressBar progressBar, ConstraintLayout rlItem, RelativeLayout rlMoney, RelativeLayout rlSivBtn
        , SImgView sivBtn, SImgView sivCoin, SImgView sivDiamond, SvgaView svga
        , TextView incentTitleView, TextView tvMoneyGrey, TextView tvMutil, TextView tvProgressAll
        , TextView tvProgressComp, TextView taskTitleView, TextView tvTime, TextView tvTopIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = btnName;
        this.cardView = cardView;
        this.diamondsText = diamond;
        this.icon = icon;
        // completedView gets llDesc and pendingView gets llGetMoney; the field names do not follow
        // the parameter names.
        this.completedView = llDesc;
        this.diamondRow = llDiamond;
        this.pendingView = llGetMoney;
        // coinIcon is the llMoney LinearLayout, not an image; the coin image is coinIconImage
        // (sivCoin).
        this.coinIcon = llMoney;
        // progressRow is llReward, the reward row, not the ProgressBar.
        this.progressRow = llReward;
        this.coinsText = money;
        // clickArea is the rlItem ConstraintLayout.
        this.clickArea = rlItem;
        this.progressBar = progressBar;
        // progressContainer is rlSivBtn, the box around the button background sivBtn, not around
        // the ProgressBar.
        this.progressContainer = rlSivBtn;
        this.btnBackground = sivBtn;
        this.coinIconImage = sivCoin;
        this.diamondIcon = sivDiamond;
        this.svgaHand = svga;
        // Chained assignment: incentTitleView and titleText are the same TextView, so text set
        // through either shows in both.
        this.incentTitleView = this.titleText = incentTitleView;
        this.strikeCoinsText = tvMoneyGrey;
        this.activityText = tvMutil;
        this.surplusText = tvProgressAll;
        this.percentText = tvProgressComp;
        // Same sharing: taskTitleView and subtitleText name one TextView.
        this.taskTitleView = this.subtitleText = taskTitleView;
        this.countdownText = tvTime;
        this.tagText = tvTopIcon;
    }

    @Nullable
    public HomeTaskOfferBean getBean() {
        return mBean;
    }
    public abstract void setBean(@Nullable HomeTaskOfferBean bean);

    @Nullable
    public HomeTaskOfferAdapter getHandler() {
        return mHandler;
    }
    public abstract void setHandler(@Nullable HomeTaskOfferAdapter handler);
}

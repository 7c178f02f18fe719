/*
 * Binds a home task offer item from a HomeTaskOfferBean. setBean stores the bean, marks bit 0x1
 * and requests a rebind. executeBindings then reads the offer and creative from the bean to set
 * the icon image, the task and incentive titles, the progress bar, the recommendation reason text
 * and the inner goal layout. A null bean, offer or creative gives null texts and URL, zero
 * progress, and a hidden goal layout and reason text. setHandler only stores the handler, so it
 * never causes an update here.
 */
package com.task.money.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.luckycoco.earncash.gift.R;
import com.task.money.data.bean.offer.Creative;
import com.task.money.data.bean.offer.GoalContent;
import com.task.money.data.bean.offer.HomeTaskOfferBean;
import com.task.money.data.bean.offer.Offer;

import java.util.List;

import lib.basic.data.net.img.ImgOption;
import lib.basic.data.net.img.ImgOptionPresets;
import lib.basic.data.net.img.SImgView;
import lib.basic.databinding.binding.ImgBindingAdapter;

public class HomeTaskOfferItemBinding extends ItemBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view that no expression touches to a slot from 7 to 30, after the seven tagged
     * views in slots 0 to 6; mapBindings fills the same array from both sources.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 7);
        sViewsWithIds.put(R.id.rl_item, 8);
        sViewsWithIds.put(R.id.offer_content_primary, 9);
        sViewsWithIds.put(R.id.ll_desc, 10);
        sViewsWithIds.put(R.id.tv_progress_comp, 11);
        sViewsWithIds.put(R.id.tv_progress_all, 12);
        sViewsWithIds.put(R.id.ll_get_money, 13);
        sViewsWithIds.put(R.id.rl_money, 14);
        sViewsWithIds.put(R.id.ll_reward, 15);
        sViewsWithIds.put(R.id.ll_money, 16);
        sViewsWithIds.put(R.id.siv_coin, 17);
        sViewsWithIds.put(R.id.money, 18);
        sViewsWithIds.put(R.id.ll_diamond, 19);
        sViewsWithIds.put(R.id.siv_diamond, 20);
        sViewsWithIds.put(R.id.diamond, 21);
        sViewsWithIds.put(R.id.tv_money_grey, 22);
        sViewsWithIds.put(R.id.tv_mutil, 23);
        sViewsWithIds.put(R.id.more_money, 24);
        sViewsWithIds.put(R.id.btn_name, 25);
        sViewsWithIds.put(R.id.rl_siv_btn, 26);
        sViewsWithIds.put(R.id.siv_btn, 27);
        sViewsWithIds.put(R.id.tv_top_icon, 28);
        sViewsWithIds.put(R.id.svga, 29);
        sViewsWithIds.put(R.id.tv_time, 30);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Shown only when the offer has more than one goal entry.
     */
    @NonNull
    private final LinearLayout innerLayout;
    /**
     * Holds the recommendation reason; hidden when the recommendation position is null or zero.
     */
    @NonNull
    private final TextView recoReasonText;

    /**
     * 31 slots: seven tagged views plus the 24 views in the id table.
     */
    public HomeTaskOfferItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * The base class receives every slot except 0, 4 and 6, which stay private here as the root,
     * the goal layout and the reason text.
     */
    private HomeTaskOfferItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[25]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.TextView) bindings[21]
            , (lib.basic.data.net.img.SImgView) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[26]
            , (lib.basic.data.net.img.SImgView) bindings[27]
            , (lib.basic.data.net.img.SImgView) bindings[17]
            , (lib.basic.data.net.img.SImgView) bindings[20]
            , (com.task.money.ui.view.SvgaView) bindings[29]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[28]
            );
        // Only the views that executeBindings writes, plus the root, have their binding tags
        // cleared; the id-mapped views were located without a binding tag.
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.innerLayout = (android.widget.LinearLayout) bindings[4];
        this.innerLayout.setTag(null);
        this.recoReasonText = (android.widget.TextView) bindings[6];
        this.recoReasonText.setTag(null);
        this.progressBar.setTag(null);
        this.taskTitleView.setTag(null);
        this.incentTitleView.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 so the first pass fills every bound view.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock keeps a concurrent setBean's bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeTaskOfferBean taskBean = mBean;
        String iconUrl = null;
        // Mask 0x5 is the bean bit 0x1 plus the full-invalidate bit 0x4; nothing here depends on
        // the handler.
        long beanDirty = dirtyFlags & 0x5L;
        ImgOption iconOptions;
        String incentTitle;
        String recoReason;
        int progress;
        String taskTitle;
        int innerLayoutVisibility;
        int recoReasonVisibility;

        if (beanDirty != 0) {
            iconOptions = ImgOptionPresets.INSTANCE.iconOptions();
            Offer offer;
            Creative creative;
            if (taskBean != null) {
                offer = taskBean.getOffer();
                creative = taskBean.getCreative();
            } else {
                creative = null;
                offer = null;
            }
            List<GoalContent> goalContent;
            Integer recoPos;
            Integer consumePercent;
            if (offer != null) {
                taskTitle = offer.currentTaskTitle();
                goalContent = offer.getGoalContent();
                recoReason = offer.getRecoReason();
                recoPos = offer.getRecoPos();
                consumePercent = offer.getConsumePercent();
                incentTitle = offer.getIncentTitle();
            } else {
                incentTitle = null;
                taskTitle = null;
                goalContent = null;
                recoReason = null;
                recoPos = null;
                consumePercent = null;
            }
            if (creative != null) {
                iconUrl = creative.getIconUrl();
            }
            // A null goal list counts as size 0, which keeps the inner layout hidden.
            int goalContentSize = (goalContent != null) ? goalContent.size() : 0;
            // safeUnbox turns a null Integer into 0, so a missing position hides the reason text
            // and a missing percent sets progress 0.
            int recoPosValue = ViewDataBinding.safeUnbox(recoPos);
            progress = ViewDataBinding.safeUnbox(consumePercent);
            // Example: two goal entries give hasSeveralGoals true and a visible inner layout,
            // while one entry hides it; a position of 3 shows the reason and 0 hides it.
            boolean hasSeveralGoals = goalContentSize > 1;
            boolean noRecoPos = recoPosValue == 0;
            if (beanDirty != 0) {
                dirtyFlags |= hasSeveralGoals ? 0x10L : 0x8L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= noRecoPos ? 0x40L : 0x20L;
            }
            innerLayoutVisibility = hasSeveralGoals ? View.VISIBLE : View.GONE;
            recoReasonVisibility = noRecoPos ? View.GONE : View.VISIBLE;
        } else {
            // These defaults are never read, because the view writes below test the same mask.
            recoReason = null;
            iconUrl = null;
            incentTitle = null;
            taskTitle = null;
            iconOptions = null;
            recoReasonVisibility = 0;
            progress = 0;
            innerLayoutVisibility = 0;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            SImgView iconView = this.icon;
            // Loads the creative's icon URL with the preset icon options and passes the
            // img_place_holder_small drawable along.
            ImgBindingAdapter.setImage(iconView, iconUrl, null, null, null, null,
                    AppCompatResources.getDrawable(iconView.getContext(), R.drawable.img_place_holder_small), null,
                    null, null, null, iconOptions, null, null);
            this.innerLayout.setVisibility(innerLayoutVisibility);
            // Text and visibility are set together, so a hidden reason view still receives the
            // latest text, which may be null.
            TextViewBindingAdapter.setText(this.recoReasonText, recoReason);
            this.recoReasonText.setVisibility(recoReasonVisibility);
            this.progressBar.setProgress(progress);
            TextViewBindingAdapter.setText(this.taskTitleView, taskTitle);
            TextViewBindingAdapter.setText(this.incentTitleView, incentTitle);
        }
    }

    /**
     * Id 4 sets the bean and id 1 sets the handler; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setBean((com.task.money.data.bean.offer.HomeTaskOfferBean) variable);
        }
        else if (1 == variableId) {
            setHandler((com.task.money.ui.adapter.HomeTaskOfferAdapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks bit 0x1 so the next pass redraws everything derived from the bean, then notifies
     * property 4 and schedules the pass.
     */
    @Override
    public void setBean(@Nullable com.task.money.data.bean.offer.HomeTaskOfferBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Stores the handler without a dirty bit, notification or rebind; executeBindings never reads
     * it.
     */
    @Override
    public void setHandler(@Nullable com.task.money.ui.adapter.HomeTaskOfferAdapter Handler) {
        this.mHandler = Handler;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * True while any bit waits for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces pending bits with 0x4, which covers every update the bean bit would cause.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

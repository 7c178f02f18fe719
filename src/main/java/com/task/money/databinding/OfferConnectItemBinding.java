/*
 * Concrete binding for the offer connect item layout. Its nine child views are found by id through
 * the table below, the root LinearLayout sits in slot 0, and the nine views are passed to the base
 * class fields. No view depends on a variable, so executeBindings only clears the dirty flags and
 * setGoalContent just stores the value for getGoalContent.
 */
package com.task.money.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.luckycoco.earncash.gift.R;

public class OfferConnectItemBinding extends OfferListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 9 are filled by id lookup; only the root is located by its binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_connect, 1);
        sViewsWithIds.put(R.id.iv_state, 2);
        sViewsWithIds.put(R.id.iv_small_state, 3);
        sViewsWithIds.put(R.id.iv_coin, 4);
        sViewsWithIds.put(R.id.ll_reward, 5);
        sViewsWithIds.put(R.id.reward, 6);
        sViewsWithIds.put(R.id.diamond, 7);
        sViewsWithIds.put(R.id.iv_reward_bg_a, 8);
        sViewsWithIds.put(R.id.iv_error, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Ten slots: the root plus the nine id-mapped views.
     */
    public OfferConnectItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * The base constructor's parameter order differs from slot order; for example, the diamond
     * text is slot 7 but the first view argument.
     */
    private OfferConnectItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * There is nothing to write to views; clearing the flags is what makes hasPendingBindings
     * return false afterwards.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Only id 4, the goal content, is accepted; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setGoalContent((com.task.money.data.bean.offer.GoalContent) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the value without a dirty bit, notification or rebind, since no view depends on it.
     */
    @Override
    public void setGoalContent(@Nullable com.task.money.data.bean.offer.GoalContent GoalContent) {
        this.mGoalContent = GoalContent;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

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
     * Sets bit 0x2 and schedules a pass whose only effect is to clear that bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

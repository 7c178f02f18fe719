/*
 * Abstract base for bindings of the new_item_offer_list layout. It holds the nine view references
 * and the bindable goal content. Its static bind and inflate methods let the data binding library
 * build the concrete subclass for that layout, then cast the result to this type. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated
 * variants, which take the component as an Object.
 */
package com.task.money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.luckycoco.earncash.gift.R;
import com.task.money.data.bean.offer.GoalContent;

public abstract class OfferListItemBinding extends ViewDataBinding {
    @Bindable
    public GoalContent mGoalContent;

    @NonNull
    public final TextView diamond;

    @NonNull
    public final ImageView coin;

    @NonNull
    public final ImageView connect;

    @NonNull
    public final ImageView error;

    @NonNull
    public final ImageView rewardBg;

    @NonNull
    public final TextView smallState;

    @NonNull
    public final ImageView state;

    @NonNull
    public final LinearLayout rewardLayout;

    @NonNull
    public final TextView reward;

    /**
     * Subclasses pass the views they located in this fixed order; _localFieldCount is the number
     * of observable fields the subclass tracks.
     */
    public OfferListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView diamond
        , ImageView coin
        , ImageView connect
        , ImageView error
        , ImageView rewardBg
        , TextView smallState
        , ImageView state
        , LinearLayout rewardLayout
        , TextView reward
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.diamond = diamond;
        this.coin = coin;
        this.connect = connect;
        this.error = error;
        this.rewardBg = rewardBg;
        this.smallState = smallState;
        this.state = state;
        this.rewardLayout = rewardLayout;
        this.reward = reward;
    }
    // variables

    @Nullable
    public GoalContent getGoalContent() {
        return mGoalContent;
    }
    /**
     * Each subclass decides whether storing the value also schedules a rebind.
     */
    public abstract void setGoalContent(@Nullable GoalContent goalContent);

    /**
     * Binds an already inflated view, looking up the binding under this layout's id.
     */
    @Deprecated
    public static OfferListItemBinding bind(@NonNull View v, @Nullable Object bindingComponent) {
        return (OfferListItemBinding)ViewDataBinding.bind(bindingComponent, v, R.layout.new_item_offer_list);
    }

    /**
     * Same as the deprecated overload, using the default component.
     */
    public static OfferListItemBinding bind(@NonNull View v) {
        return bind(v, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so no parent's layout parameters are applied
     * to the root.
     */
    @Deprecated
    @NonNull
    public static OfferListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (OfferListItemBinding)inflateInternal(inflater, R.layout.new_item_offer_list, null, false, bindingComponent);
    }

    @NonNull
    public static OfferListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Supplying a parent with attachToRoot false applies the parent's layout parameters while
     * leaving attachment to the caller.
     */
    @NonNull
    public static OfferListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * All inflate overloads end here or in the parentless variant, both using this layout's id.
     */
    @Deprecated
    @NonNull
    public static OfferListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        return (OfferListItemBinding)inflateInternal(inflater, R.layout.new_item_offer_list, root, attachToRoot, bindingComponent);
    }
}

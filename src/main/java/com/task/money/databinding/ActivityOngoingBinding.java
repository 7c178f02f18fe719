/*
 * Declares the ongoing tasks screen's binding: a back button, the swipe-to-refresh ongoing list
 * and a recommendation RecyclerView, all set once in the constructor, with owner and view model
 * stored by the subclass's setters.
 */
package com.task.money.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;
import com.task.money.ui.activity.OngoingActivity;
import com.task.money.ui.state.OngoingViewModel;
import lib.basic.ui.view.list.swipe.SwipeLayout;

/**
 * Views and variables (5 owner, 6 viewModel) of activity_ongoing; the mapper builds ActivityOngoingBindingImpl.
 */
public abstract class ActivityOngoingBinding extends PlainBinding {
    @NonNull
    public final ImageView backView;
    /**
     * Raw SwipeLayout type; ActivityOngoingBindingImpl reads its page state to choose between
     * replacing rows and redrawing them.
     */
    @NonNull
    public final SwipeLayout ongoingList;
    @NonNull
    public final RecyclerView recommendList;
    /**
     * Null until setOwner; the subclass's bind returns right after registering tasks while it is
     * null.
     */
    @Bindable
    protected OngoingActivity mOwner;
    @Bindable
    protected OngoingViewModel mViewModel;

    /**
     * The subclass passes 1 local field, the slot where its tasks live data is registered.
     */
    protected ActivityOngoingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backView, SwipeLayout ongoingList, RecyclerView recommendList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backView = backView;
        this.ongoingList = ongoingList;
        this.recommendList = recommendList;
    }

    @Nullable
    public OngoingActivity getOwner() {
        return mOwner;
    }
    public abstract void setOwner(@Nullable OngoingActivity owner);

    @Nullable
    public OngoingViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setViewModel(@Nullable OngoingViewModel viewModel);
}

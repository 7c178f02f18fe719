/*
 * Declares the privacy screen's back button and content container as final views, plus the owner
 * and view model fields. Both variables start null, and the getters return whatever was last
 * stored. The setters are abstract, so only ActivityPrivacyBindingImpl decides what storing a new
 * value triggers.
 */
package com.task.money.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import com.task.money.ui.activity.PrivacyActivity;
import com.task.money.ui.state.PrivacyViewModel;

/**
 * Views and variables (5 owner, 6 viewModel) of activity_privacy; the mapper builds ActivityPrivacyBindingImpl.
 */
public abstract class ActivityPrivacyBinding extends PlainBinding {
    @NonNull
    public final ImageView backView;
    @NonNull
    public final FrameLayout contentWraper;
    @Bindable
    protected PrivacyActivity mOwner;
    @Bindable
    protected PrivacyViewModel mViewModel;

    /**
     * _localFieldCount goes to PlainBinding unchanged. The implementation passes 0 because it
     * registers no LiveData. The views arrive already cast from the subclass's mapped array.
     */
    protected ActivityPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backView, FrameLayout contentWraper) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backView = backView;
        this.contentWraper = contentWraper;
    }

    @Nullable
    public PrivacyActivity getOwner() {
        return mOwner;
    }
    public abstract void setOwner(@Nullable PrivacyActivity owner);

    @Nullable
    public PrivacyViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setViewModel(@Nullable PrivacyViewModel viewModel);
}

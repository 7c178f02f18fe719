/*
 * Maps the privacy screen's back button and content container, then stores the owner and view
 * model through setVariable or the typed setters, each followed by rebind(). Each bind() reads the
 * owner's back-button action and hands it, with backView, to ViewBindings.onClick. Nothing is
 * observed, so only the setters or invalidateAll cause a new bind.
 */
package com.task.money.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.task.money.ui.activity.PrivacyActivity;
import com.task.money.ui.state.PrivacyViewModel;
import lib.basic.databinding.onbind.ViewBindings;

/**
 * The back button runs the owner's backButton; PrivacyActivity adds its web view to contentWraper.
 */
public class ActivityPrivacyBindingImpl extends ActivityPrivacyBinding {

    public ActivityPrivacyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: slot 1 is the back button and slot 2 the content container; slot 0 is not read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ActivityPrivacyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 because bind() registers no LiveData.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (FrameLayout) bindings[2]
            );
        // Forces the first binding pass, so backView receives its click action as soon as the
        // owner is known.
        invalidateAll();
    }

    @Override
    public void setOwner(@Nullable PrivacyActivity owner) {
        this.mOwner = owner;
        rebind();
    }

    @Override
    public void setViewModel(@Nullable PrivacyViewModel viewModel) {
        this.mViewModel = viewModel;
        rebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Same ids as the other screens: 5 is the owner and 6 the view model; unknown ids return
        // false.
        if (5 == variableId) setOwner((PrivacyActivity) variable);
        else if (6 == variableId) setViewModel((PrivacyViewModel) variable);
        else return false;
        return true;
    }

    @Override
    protected void bind() {
        // getBackButton() is called only when an owner exists; otherwise null is passed as the
        // action. Every rebind therefore passes the current owner's value again.
        ViewBindings.onClick(backView, mOwner != null ? mOwner.getBackButton() : null);
    }
}

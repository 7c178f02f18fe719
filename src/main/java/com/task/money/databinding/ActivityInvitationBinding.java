/*
 * Binding for the invitation screen that maps its own views instead of splitting into an abstract
 * base and an implementation. The constructor casts the mapped slots, setOwner rebinds, and bind
 * wires the back button and the paged list from the owner alone. The view model is stored, but
 * nothing here reads it.
 */
package com.task.money.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.task.money.ui.activity.InvitationActivity;
import com.task.money.ui.state.InvitationViewModel;

import lib.basic.databinding.onbind.ViewBindings;
import lib.basic.ui.view.list.swipe.SwipeLayout;

/**
 * Binding of activity_invitation: pages the owner's adapter through its listBinding; back runs
 * its backButton. Variables 5 owner, 6 viewModel.
 */
public class ActivityInvitationBinding extends PlainBinding {
    @NonNull
    public final ImageView backView;
    @NonNull
    public final SwipeLayout<?> inviteList;
    @Nullable
    protected InvitationActivity mOwner;
    @Nullable
    protected InvitationViewModel mViewModel;

    public ActivityInvitationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots; index 1 is the back view and index 2 the swipe list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ActivityInvitationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: this binding registers no live data.
        super(bindingComponent, root, 0);
        this.backView = (ImageView) bindings[1];
        this.inviteList = (SwipeLayout<?>) bindings[2];
        invalidateAll();
    }

    @Nullable
    public InvitationActivity getOwner() {
        return mOwner;
    }
    public void setOwner(@Nullable InvitationActivity owner) {
        this.mOwner = owner;
        rebind();
    }

    @Nullable
    public InvitationViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Stores without a rebind, which is enough because bind does not read the view model.
     */
    public void setViewModel(@Nullable InvitationViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Other ids return false, telling the caller the variable is not one of this binding's.
        if (5 == variableId) setOwner((InvitationActivity) variable);
        else if (6 == variableId) setViewModel((InvitationViewModel) variable);
        else return false;
        return true;
    }

    @Override
    protected void bind() {
        InvitationActivity owner = mOwner;
        // Until setOwner runs there is nothing to bind, so any earlier rebind does nothing.
        if (owner == null) return;
        ViewBindings.onClick(backView, owner.getBackButton());
        // The two trailing nulls leave the remaining bindList arguments unset.
        ViewBindings.bindList(inviteList, owner.getAdapter(), owner.getListBinding(), null, null);
    }
}

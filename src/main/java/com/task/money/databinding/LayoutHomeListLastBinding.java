/*
 * Turns taps on the more view into navigation, decided at tap time from variable 5, the owner. An
 * OngoingActivity owner is finished with result true. A Fragment that has a context starts
 * OngoingActivity. Any other owner is ignored.
 */
package com.task.money.databinding;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.Fragment;

import com.task.money.generated.callback.GeneratedCallback;
import com.task.money.ui.activity.OngoingActivity;

/**
 * A tap on the row goes to the ongoing tasks: on OngoingActivity it finishes with the home result,
 * on the home page it opens OngoingActivity.
 */
public class LayoutHomeListLastBinding extends ItemHomeLastBinding implements GeneratedCallback.Listener {
    private final View.OnClickListener mCallback1 = new GeneratedCallback(this, 1);

    public LayoutHomeListLastBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the more view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private LayoutHomeListLastBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        invalidateAll();
    }

    @Override
    public void setOwner(@Nullable Object owner) {
        // No rebind is needed: bind() does not read the owner, and onClick reads it when tapped.
        this.mOwner = owner;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (5 != variableId) return false;
        setOwner(variable);
        return true;
    }

    @Override
    protected void bind() {
        moreView.setOnClickListener(mCallback1);
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        Object owner = mOwner;
        // The activity check runs first, so an OngoingActivity owner never opens a new copy of
        // itself.
        if (owner instanceof OngoingActivity) {
            ((OngoingActivity) owner).finishWithResult(true);
        } else if (owner instanceof Fragment && ((Fragment) owner).getContext() != null) {
            // The context check above keeps startActivity from running on a Fragment with no
            // context, where it would throw.
            Fragment fragment = (Fragment) owner;
            fragment.startActivity(new Intent(fragment.getContext(), OngoingActivity.class));
        }
    }
}

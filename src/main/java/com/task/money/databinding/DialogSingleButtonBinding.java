/*
 * Shows a SingleButtonDialog, variable 3, in the single-button layout. Setting the dialog
 * schedules a rebind through PlainBinding. The resulting bind() copies the title and message into
 * the two texts and hands the clickBinding to the button, so a later change of dialog refreshes
 * all three views.
 */
package com.task.money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.luckycoco.earncash.gift.R;
import com.task.money.ui.dialog.SingleButtonDialog;

import lib.basic.databinding.onbind.ViewBindings;

/**
 * Binding of dialog_single_button. Variable 3 is the dialog: its title and message are shown and
 * the button runs its clickBinding.
 */
public class DialogSingleButtonBinding extends PlainBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final TextView goItView;
    @Nullable
    protected SingleButtonDialog mDialog;

    public DialogSingleButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root at 0, then title, message and button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private DialogSingleButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleView = (TextView) bindings[1];
        this.messageView = (TextView) bindings[2];
        this.goItView = (TextView) bindings[3];
        // Ensures a first bind runs, which blanks both texts while no dialog is set.
        invalidateAll();
    }

    @NonNull
    public static DialogSingleButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_single_button, null, false);
    }

    @Nullable
    public SingleButtonDialog getDialog() {
        return mDialog;
    }
    public void setDialog(@Nullable SingleButtonDialog dialog) {
        this.mDialog = dialog;
        rebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (3 != variableId) return false;
        setDialog((SingleButtonDialog) variable);
        return true;
    }

    @Override
    protected void bind() {
        // Read once into a local, so all three views see the same dialog within one pass.
        SingleButtonDialog dialog = mDialog;
        titleView.setText(dialog != null ? dialog.getTitle() : null);
        messageView.setText(dialog != null ? dialog.getMessage() : null);
        // With no dialog, null goes to ViewBindings.onClick in place of a click binding.
        ViewBindings.onClick(goItView, dialog != null ? dialog.getClickBinding() : null);
    }
}

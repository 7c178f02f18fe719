/*
 * Connects the exit dialog layout to an ExitDialog held as variable 3. setDialog or setVariable
 * stores the dialog and calls PlainBinding.rebind. The pass that follows runs bind(), which gives
 * confirm the dialog's closeBinding and gives cancel the shared click callback. Cancel taps land
 * in onClick, which dismisses the dialog.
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
import com.task.money.generated.callback.GeneratedCallback;
import com.task.money.ui.dialog.ExitDialog;

import lib.basic.databinding.onbind.ViewBindings;

/**
 * Binding of dialog_exit. Variable 3 is the dialog: confirm runs its closeBinding, cancel
 * dismisses it.
 */
public class DialogExitBinding extends PlainBinding implements GeneratedCallback.Listener {
    @NonNull
    public final TextView confirmView;
    @NonNull
    public final TextView cancelView;
    @Nullable
    protected ExitDialog mDialog;
    /**
     * Final, so each bind pass reattaches the same listener object rather than a new one.
     */
    private final View.OnClickListener mCallback1 = new GeneratedCallback(this, 1);

    public DialogExitBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root; slots 1 and 2 receive the views tagged for confirm and cancel.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private DialogExitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.confirmView = (TextView) bindings[1];
        this.cancelView = (TextView) bindings[2];
        // Forces a first bind, so cancel is wired before any dialog is set.
        invalidateAll();
    }

    @NonNull
    public static DialogExitBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_exit, null, false);
    }

    @Nullable
    public ExitDialog getDialog() {
        return mDialog;
    }
    public void setDialog(@Nullable ExitDialog dialog) {
        this.mDialog = dialog;
        rebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (3 != variableId) return false;
        setDialog((ExitDialog) variable);
        return true;
    }

    @Override
    protected void bind() {
        ViewBindings.onClick(confirmView, mDialog != null ? mDialog.getCloseBinding() : null);
        cancelView.setOnClickListener(mCallback1);
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Reads the dialog at tap time, not at bind time; with none held, the tap does nothing.
        if (mDialog != null) mDialog.dismiss();
    }
}

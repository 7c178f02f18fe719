/*
 * Concrete binding for the account-binding dialog. The constructor maps six views, inflate()
 * builds the binding from its layout without a parent, and setDialog stores the dialog and
 * rebinds. bind() copies the dialog's account name and number into the two inputs and attaches one
 * confirm listener. Every rebind with a dialog therefore overwrites what the user has typed with
 * the dialog's stored values. The payment buttons and method text are mapped but never written by
 * bind().
 */
package com.task.money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.luckycoco.earncash.gift.R;
import com.task.money.generated.callback.GeneratedCallback;
import com.task.money.ui.dialog.BindAccountDialog;

/**
 * Binding of dialog_bind_account. Variable 3 is the dialog: the inputs start with its
 * accountName and accountNumber, and the confirm button calls its confirm().
 */
public class DialogBindAccountBinding extends PlainBinding implements GeneratedCallback.Listener {
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final EditText accountNumberInput;
    @NonNull
    public final TextView danaButton;
    @NonNull
    public final TextView gopayButton;
    @NonNull
    public final TextView paymentMethodText;
    @NonNull
    public final TextView confirmButton;
    @Nullable
    protected BindAccountDialog mDialog;
    /**
     * Carries source id 1. onClick ignores the id because confirm is the only action routed here.
     */
    private final View.OnClickListener mCallback1 = new GeneratedCallback(this, 1);

    public DialogBindAccountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: 1 and 2 are the inputs, 3 and 4 the payment buttons, 5 the method text and 6
        // confirm; slot 0 is not read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }
    private DialogBindAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 because nothing is observed.
        super(bindingComponent, root, 0);
        this.nameInput = (EditText) bindings[1];
        this.accountNumberInput = (EditText) bindings[2];
        this.danaButton = (TextView) bindings[3];
        this.gopayButton = (TextView) bindings[4];
        this.paymentMethodText = (TextView) bindings[5];
        this.confirmButton = (TextView) bindings[6];
        invalidateAll();
    }

    @NonNull
    public static DialogBindAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false returns a detached root, which the caller must
        // place itself via getRoot().
        return DataBindingUtil.inflate(inflater, R.layout.dialog_bind_account, null, false);
    }

    @Nullable
    public BindAccountDialog getDialog() {
        return mDialog;
    }
    public void setDialog(@Nullable BindAccountDialog dialog) {
        this.mDialog = dialog;
        rebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 3 is accepted; any other id returns false and the value is not stored.
        if (3 != variableId) return false;
        setDialog((BindAccountDialog) variable);
        return true;
    }

    @Override
    protected void bind() {
        // Without a dialog, the inputs keep their current text instead of being cleared.
        if (mDialog != null) {
            nameInput.setText(mDialog.getAccountName());
            accountNumberInput.setText(mDialog.getAccountNumber());
        }
        confirmButton.setOnClickListener(mCallback1);
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The dialog is read at click time, so a confirm tap before setDialog, or after the dialog
        // is set to null, does nothing.
        if (mDialog != null) mDialog.confirm();
    }
}

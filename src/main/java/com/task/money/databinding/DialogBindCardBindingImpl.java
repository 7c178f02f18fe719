/*
 * Fills the card confirmation dialog from its CardBindDialog and routes both buttons through one
 * onClick. mCallback1 and mCallback2 carry source ids 1 and 2, and onClick picks the dialog action
 * by that id. Every bind() re-reads the name and card id from the dialog, so after those values
 * change, a setDialog call or another rebind is what refreshes the text.
 */
package com.task.money.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.task.money.generated.callback.GeneratedCallback;
import com.task.money.ui.dialog.CardBindDialog;

/**
 * Shows the dialog's name and card id; edit calls bindCard() (back to BindAccountDialog) and
 * submit calls submit().
 */
public class DialogBindCardBindingImpl extends DialogBindCardBinding implements GeneratedCallback.Listener {
    private final View.OnClickListener mCallback1 = new GeneratedCallback(this, 1);
    private final View.OnClickListener mCallback2 = new GeneratedCallback(this, 2);

    public DialogBindCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: 1 is account type, 2 name, 3 card id, 4 edit and 5 submit; slot 0 is not read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }
    private DialogBindCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        invalidateAll();
    }

    @Override
    public void setDialog(@Nullable CardBindDialog dialog) {
        this.mDialog = dialog;
        rebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (3 != variableId) return false;
        // Only id 3 is handled; other ids return false without storing anything.
        setDialog((CardBindDialog) variable);
        return true;
    }

    @Override
    protected void bind() {
        // With no dialog, both name and card id are set to null and show empty.
        tvName.setText(mDialog != null ? mDialog.getName() : null);
        tvCardId.setText(mDialog != null ? mDialog.getCardId() : null);
        editButton.setOnClickListener(mCallback1);
        submitButton.setOnClickListener(mCallback2);
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Read once into a local so the null check and the chosen call use the same dialog even if
        // mDialog changes meanwhile.
        CardBindDialog dialog = mDialog;
        if (dialog == null) return;
        // Any id other than 1 takes the submit branch. For example, id 2 from submitButton calls
        // submit(), and a new callback with id 3 would also submit unless it gets its own branch.
        if (sourceId == 1) dialog.bindCard();
        else dialog.submit();
    }
}

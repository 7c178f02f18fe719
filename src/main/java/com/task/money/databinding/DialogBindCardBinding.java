/*
 * Abstract holder for the card confirmation dialog: five TextViews and the dialog field, whose
 * setter DialogBindCardBindingImpl supplies. inflate() goes through DataBindingUtil, so callers
 * receive the concrete binding typed as this base class. The dialog starts null until setDialog or
 * setVariable stores it.
 */
package com.task.money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import com.luckycoco.earncash.gift.R;
import com.task.money.ui.dialog.CardBindDialog;

/**
 * Views and variable 3 (dialog) of dialog_bind_card; the mapper builds DialogBindCardBindingImpl.
 */
public abstract class DialogBindCardBinding extends PlainBinding {
    @NonNull
    public final TextView tvAccountType;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvCardId;
    @NonNull
    public final TextView editButton;
    @NonNull
    public final TextView submitButton;
    @Bindable
    protected CardBindDialog mDialog;

    /**
     * The argument order must match the implementation's casts of slots 1 to 5: account type,
     * name, card id, edit, then submit.
     */
    protected DialogBindCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvAccountType, TextView tvName, TextView tvCardId, TextView editButton, TextView submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAccountType = tvAccountType;
        this.tvName = tvName;
        this.tvCardId = tvCardId;
        this.editButton = editButton;
        this.submitButton = submitButton;
    }

    @Nullable
    public CardBindDialog getDialog() {
        return mDialog;
    }
    public abstract void setDialog(@Nullable CardBindDialog dialog);

    @NonNull
    public static DialogBindCardBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attach set to false leaves the root unattached; the caller places
        // getRoot() where it needs it.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_bind_card, null, false);
    }
}

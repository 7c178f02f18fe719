/*
 * Abstract holder for the diamond rules dialog: a rules RecyclerView, a loading image and text, a
 * close icon and the dialog field. The dialog's setter is abstract. inflate() builds the layout
 * unattached and returns the concrete binding typed as this base class.
 */
package com.task.money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.luckycoco.earncash.gift.R;
import com.task.money.ui.dialog.DiamondRulesDialog;

/**
 * Views and variable 3 (dialog) of dialog_diamond_rules; the mapper builds
 * DialogDiamondRulesBindingImpl, whose close view dismisses the dialog. DiamondRulesDialog fills
 * the list itself.
 */
public abstract class DialogDiamondRulesBinding extends PlainBinding {
    @NonNull
    public final RecyclerView rvRules;
    @NonNull
    public final ImageView ivLoading;
    @NonNull
    public final TextView tvLoading;
    @NonNull
    public final ImageView ivClose;
    @Bindable
    protected DiamondRulesDialog mDialog;

    /**
     * The argument order matches the implementation's slots 1 to 4: list, loading image, loading
     * text, close.
     */
    protected DialogDiamondRulesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvRules, ImageView ivLoading, TextView tvLoading, ImageView ivClose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvRules = rvRules;
        this.ivLoading = ivLoading;
        this.tvLoading = tvLoading;
        this.ivClose = ivClose;
    }

    @Nullable
    public DiamondRulesDialog getDialog() {
        return mDialog;
    }
    public abstract void setDialog(@Nullable DiamondRulesDialog dialog);

    @NonNull
    public static DialogDiamondRulesBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attach set to false gives a detached root that the caller must place.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_diamond_rules, null, false);
    }
}

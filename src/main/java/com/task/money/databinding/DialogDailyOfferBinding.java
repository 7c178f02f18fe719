/*
 * Abstract holder for the daily offer dialog: an offer image, a title, offer and later buttons, a
 * close icon and the dialog field. The dialog's setter is implemented in
 * DialogDailyOfferBindingImpl. inflate() builds the layout with no parent and returns the concrete
 * binding typed as this base class.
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

import com.luckycoco.earncash.gift.R;
import com.task.money.ui.dialog.DailyOfferDialog;

/**
 * Views and variable 3 (dialog) of dialog_daily_offer; the mapper builds DialogDailyOfferBindingImpl.
 */
public abstract class DialogDailyOfferBinding extends PlainBinding {
    @NonNull
    public final ImageView ivOffer;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvOfferButton;
    @NonNull
    public final TextView tvLater;
    @NonNull
    public final ImageView ivClose;
    @Bindable
    protected DailyOfferDialog mDialog;

    /**
     * The argument order matches the implementation's slots 1 to 5: image, title, offer button,
     * later, close.
     */
    protected DialogDailyOfferBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivOffer, TextView tvTitle, TextView tvOfferButton, TextView tvLater, ImageView ivClose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivOffer = ivOffer;
        this.tvTitle = tvTitle;
        this.tvOfferButton = tvOfferButton;
        this.tvLater = tvLater;
        this.ivClose = ivClose;
    }

    @Nullable
    public DailyOfferDialog getDialog() {
        return mDialog;
    }
    public abstract void setDialog(@Nullable DailyOfferDialog dialog);

    @NonNull
    public static DialogDailyOfferBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns the binding with a detached root; the caller places getRoot() itself.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_daily_offer, null, false);
    }
}

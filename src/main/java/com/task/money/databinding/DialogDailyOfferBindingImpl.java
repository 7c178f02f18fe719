/*
 * Keeps the daily offer dialog as its only variable, accepted as id 3. On each bind it writes that
 * dialog's offer title into tvTitle. It sets no listeners and observes nothing, so it passes 0
 * local fields.
 */
package com.task.money.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.task.money.data.bean.offer.Offer;
import com.task.money.ui.dialog.DailyOfferDialog;

/**
 * Shows the title of the dialog's offer; DailyOfferDialog wires the buttons itself.
 */
public class DialogDailyOfferBindingImpl extends DialogDailyOfferBinding {

    public DialogDailyOfferBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: 1 is the image, 2 the title, 3 the offer button, 4 later and 5 close; slot 0 is
        // not read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }
    private DialogDailyOfferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (ImageView) bindings[5]
            );
        invalidateAll();
    }

    @Override
    public void setDialog(@Nullable DailyOfferDialog dialog) {
        this.mDialog = dialog;
        // The field is stored first, so the bind requested here reads the new dialog's offer.
        rebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (3 != variableId) return false;
        setDialog((DailyOfferDialog) variable);
        return true;
    }

    @Override
    protected void bind() {
        // The offer is reached through getOfferBean(); with no dialog, it stays null.
        Offer offer = mDialog != null ? mDialog.getOfferBean().getOffer() : null;
        // No dialog or no offer gives a null title, which leaves tvTitle empty.
        tvTitle.setText(offer != null ? offer.getIncentTitle() : null);
    }
}

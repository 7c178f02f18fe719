/*
 * Binds one invitation row. Id 4 stores an InvitationBean and schedules a rebind. bind() then
 * writes the nickname, the formatted ctime and the coin amount, or clears all three when no bean
 * is set.
 */
package com.task.money.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.task.money.data.bean.InvitationBean;
import com.task.money.utils.TimeFormatter;

/**
 * Row of item_inviation: shows variable 4 (an InvitationBean) as nickname, date and coins.
 */
public class ItemInviationBinding extends PlainBinding {
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final TextView coinView;
    @Nullable
    protected InvitationBean mItem;

    public ItemInviationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, then name, time and coin views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private ItemInviationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.nameView = (TextView) bindings[1];
        this.timeView = (TextView) bindings[2];
        this.coinView = (TextView) bindings[3];
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (4 != variableId) return false;
        // No typed setter exists; the cast throws for any non-null value that is not an
        // InvitationBean.
        this.mItem = (InvitationBean) variable;
        rebind();
        return true;
    }

    @Override
    protected void bind() {
        InvitationBean item = mItem;
        nameView.setText(item != null ? item.getNickname() : null);
        // ctime goes through TimeFormatter.date rather than being shown raw.
        timeView.setText(item != null ? TimeFormatter.INSTANCE.date(item.getCtime()) : null);
        // String concatenation prefixes the amount: a coin of 50 shows as +50.
        coinView.setText(item != null ? "+" + item.getCoin() : null);
    }
}

/*
 * Binds one withdrawal history row from a HistoryData under id 4. Each bind() copies ctime,
 * realAmount and status into the three texts as HistoryData returns them, and clears them when no
 * item is set.
 */
package com.task.money.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.task.money.data.bean.withdraw.HistoryData;

/**
 * Row of item_record: shows variable 4 (a HistoryData) as date, amount and status.
 */
public class ItemRecordBinding extends PlainBinding {
    @NonNull
    public final LinearLayout rowLayout;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final TextView amountView;
    @NonNull
    public final TextView statusView;
    @Nullable
    protected HistoryData mItem;

    public ItemRecordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, then time, amount and status.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private ItemRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root itself, so rowLayout and getRoot() are the same LinearLayout.
        this.rowLayout = (LinearLayout) bindings[0];
        this.timeView = (TextView) bindings[1];
        this.amountView = (TextView) bindings[2];
        this.statusView = (TextView) bindings[3];
        // Triggers a first bind, which clears the texts until an item is set.
        invalidateAll();
    }

    @Nullable
    public HistoryData getItem() {
        return mItem;
    }
    public void setItem(@Nullable HistoryData item) {
        this.mItem = item;
        // Each set, even of the same item, schedules a full rebind.
        rebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (4 != variableId) return false;
        setItem((HistoryData) variable);
        return true;
    }

    @Override
    protected void bind() {
        HistoryData item = mItem;
        timeView.setText(item != null ? item.getCtime() : null);
        amountView.setText(item != null ? item.getRealAmount() : null);
        statusView.setText(item != null ? item.getStatus() : null);
    }
}

/*
 * Binds one withdraw timeline step from a WithdrawProgress under id 4. bind() writes only two
 * views: the title into dueText and the coin into overdueText, so despite their names these texts
 * carry the title and the reward. The icons, lines, tip and receive button are exposed as fields
 * and left to other code.
 */
package com.task.money.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.task.money.data.bean.withdraw.WithdrawProgress;

/**
 * Row of item_withdraw_progress: a step of the withdraw timeline. Shows variable 4 (a
 * WithdrawProgress): title in dueText, "+coin" in overdueText; WithdrawProgressAdapter styles the
 * rest and sets the tip.
 */
public class ItemWithdrawProgressBinding extends PlainBinding {
    @NonNull
    public final ImageView nodeIcon;
    @NonNull
    public final View line;
    @NonNull
    public final View lineBottom;
    @NonNull
    public final TextView dueText;
    @NonNull
    public final TextView overdueText;
    @NonNull
    public final TextView tipView;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final TextView receiveButton;
    @Nullable
    protected WithdrawProgress mItem;

    public ItemWithdrawProgressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: root at 0, then the eight views in field order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, null));
    }
    private ItemWithdrawProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.nodeIcon = (ImageView) bindings[1];
        this.line = (View) bindings[2];
        this.lineBottom = (View) bindings[3];
        this.dueText = (TextView) bindings[4];
        this.overdueText = (TextView) bindings[5];
        this.tipView = (TextView) bindings[6];
        this.statusIcon = (ImageView) bindings[7];
        this.receiveButton = (TextView) bindings[8];
        // The first bind clears both texts until a step is set.
        invalidateAll();
    }

    @Nullable
    public WithdrawProgress getItem() {
        return mItem;
    }
    public void setItem(@Nullable WithdrawProgress item) {
        this.mItem = item;
        // rebind() only marks the binding dirty and asks for a pass; the texts change when
        // executeBindings runs.
        rebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (4 != variableId) return false;
        setItem((WithdrawProgress) variable);
        return true;
    }

    @Override
    protected void bind() {
        WithdrawProgress item = mItem;
        dueText.setText(item != null ? item.getTitle() : null);
        // A coin of 5 shows as +5; with no item, the text is cleared.
        overdueText.setText(item != null ? "+" + item.getCoin() : null);
    }
}

package com.task.money.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A row whose layout is one TextView showing variable 4 (a line of text): base of
 * ItemDiamondRuleBinding, ItemRankBinding and ItemOnlineBinding.
 */
public abstract class TextRowBinding extends PlainBinding {
    @NonNull
    public final TextView textView;
    @Nullable
    protected Object mItem;

    protected TextRowBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.textView = (TextView) root;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (4 != variableId) return false;
        this.mItem = variable;
        rebind();
        return true;
    }

    @Override
    protected void bind() {
        textView.setText(mItem != null ? String.valueOf(mItem) : null);
    }
}

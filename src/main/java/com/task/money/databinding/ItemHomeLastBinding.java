package com.task.money.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Views and variable 5 (owner) of layout_home_list_last, the closing row of an offer list; the
 * mapper builds LayoutHomeListLastBinding.
 */
public abstract class ItemHomeLastBinding extends PlainBinding {
    @NonNull
    public final TextView moreView;
    @Bindable
    protected Object mOwner;

    protected ItemHomeLastBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView moreView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.moreView = moreView;
    }

    @Nullable
    public Object getOwner() {
        return mOwner;
    }
    public abstract void setOwner(@Nullable Object owner);
}

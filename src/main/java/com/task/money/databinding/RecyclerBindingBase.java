package com.task.money.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of RecyclerViewBinding (layout_recyclerview): a layout whose root is one RecyclerView.
 */
public abstract class RecyclerBindingBase extends ViewDataBinding {
    protected RecyclerBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

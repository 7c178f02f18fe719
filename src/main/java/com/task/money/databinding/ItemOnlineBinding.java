package com.task.money.databinding;

/** Row of item_online: shows its line of text. */
public class ItemOnlineBinding extends TextRowBinding {
    public ItemOnlineBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}

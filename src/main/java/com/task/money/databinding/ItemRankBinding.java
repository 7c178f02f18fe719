package com.task.money.databinding;

/** Row of item_rank: shows its line of text. */
public class ItemRankBinding extends TextRowBinding {
    public ItemRankBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}

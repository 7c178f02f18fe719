package com.task.money.databinding;

/** Row of item_diamond_rule: shows its line of text. */
public class ItemDiamondRuleBinding extends TextRowBinding {
    public ItemDiamondRuleBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}

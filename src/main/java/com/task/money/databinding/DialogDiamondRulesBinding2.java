package com.task.money.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.task.money.ui.dialog.DiamondRulesDialog;

/** Holds variable 3 (dialog); binds nothing. */
public class DialogDiamondRulesBinding2 extends DialogDiamondRulesBinding {

    public DialogDiamondRulesBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private DialogDiamondRulesBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            );
    }

    @Override
    public void setDialog(@Nullable DiamondRulesDialog dialog) {
        this.mDialog = dialog;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (3 != variableId) return false;
        setDialog((DiamondRulesDialog) variable);
        return true;
    }
}

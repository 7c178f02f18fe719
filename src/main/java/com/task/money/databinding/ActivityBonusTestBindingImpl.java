/*
 * Concrete binding for the bonus test layout. It maps the layout's views into a ten-slot array and
 * hands slots 1 to 9 to the base constructor. It stores the two variables and requests a rebind
 * after each.
 */
package com.task.money.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.task.money.ui.activity.BonusActivity;
import com.task.money.ui.state.BonusViewModel;

/**
 * Holds the owner and view model; BonusActivity wires the three inputs and save buttons itself.
 */
public class ActivityBonusTestBindingImpl extends ActivityBonusTestBinding {

    public ActivityBonusTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots are mapped, but only indexes 1 to 9 are read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, null));
    }
    private ActivityBonusTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: this binding registers no live data.
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (EditText) bindings[2]
            , (EditText) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (Button) bindings[7]
            , (Button) bindings[8]
            , (Button) bindings[9]
            );
        // Called after every view field is assigned, so any bind it triggers sees the views in
        // place.
        invalidateAll();
    }

    @Override
    public void setOwner(@Nullable BonusActivity owner) {
        this.mOwner = owner;
        rebind();
    }

    @Override
    public void setViewModel(@Nullable BonusViewModel viewModel) {
        this.mViewModel = viewModel;
        rebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 5 and 6 are the owner and view-model variables. Any other id returns false, telling
        // the caller it was not handled, and a variable of the wrong type fails in the cast.
        if (5 == variableId) setOwner((BonusActivity) variable);
        else if (6 == variableId) setViewModel((BonusViewModel) variable);
        else return false;
        return true;
    }
}

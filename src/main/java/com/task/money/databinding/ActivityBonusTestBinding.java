/*
 * Declares the typed surface of the bonus test screen's binding. Nine view references are set once
 * in the constructor, and owner and view-model slots can be set only through the subclass's
 * abstract setters.
 */
package com.task.money.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import com.task.money.ui.activity.BonusActivity;
import com.task.money.ui.state.BonusViewModel;

/**
 * Views and variables (5 owner, 6 viewModel) of activity_bonus_test; the mapper builds ActivityBonusTestBindingImpl.
 */
public abstract class ActivityBonusTestBinding extends PlainBinding {
    /**
     * Three input rows, each an EditText, a TextView for its value and a save Button; the
     * constructor receives them grouped by kind, first to third.
     */
    @NonNull
    public final EditText firstInput;
    @NonNull
    public final EditText secondInput;
    @NonNull
    public final EditText thirdInput;
    @NonNull
    public final TextView firstValueText;
    @NonNull
    public final TextView secondValueText;
    @NonNull
    public final TextView thirdValueText;
    @NonNull
    public final Button saveFirstButton;
    @NonNull
    public final Button saveSecondButton;
    @NonNull
    public final Button saveThirdButton;
    /**
     * Written only by ActivityBonusTestBindingImpl.setOwner; the getter returns null until the
     * screen sets it.
     */
    @Bindable
    protected BonusActivity mOwner;
    @Bindable
    protected BonusViewModel mViewModel;

    /**
     * _localFieldCount goes to PlainBinding, and the subclass passes 0 because this binding
     * observes no live data. Views arrive positionally, so their order must match the subclass's
     * bindings indexes 1 to 9.
     */
    protected ActivityBonusTestBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText firstInput, EditText secondInput, EditText thirdInput, TextView firstValueText, TextView secondValueText, TextView thirdValueText, Button saveFirstButton, Button saveSecondButton, Button saveThirdButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.firstValueText = firstValueText;
        this.secondValueText = secondValueText;
        this.thirdValueText = thirdValueText;
        this.saveFirstButton = saveFirstButton;
        this.saveSecondButton = saveSecondButton;
        this.saveThirdButton = saveThirdButton;
    }

    @Nullable
    public BonusActivity getOwner() {
        return mOwner;
    }
    /**
     * Abstract so the implementation can rebind after storing the value.
     */
    public abstract void setOwner(@Nullable BonusActivity owner);

    @Nullable
    public BonusViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setViewModel(@Nullable BonusViewModel viewModel);
}

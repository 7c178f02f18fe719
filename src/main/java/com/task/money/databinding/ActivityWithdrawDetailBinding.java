/*
 * Concrete binding with no separate implementation class. The constructor maps thirteen slots into
 * twelve final views, and the owner and view model setters store their value and rebind. Each
 * bind() takes two LiveData from the view model, registers them as local fields 0 and 1, and
 * writes the status amount into tvAmount. Only when an owner is present does it also attach the
 * back action and feed the current step list to progressList through the owner's adapter. The
 * steps come from the view model, but the adapter and back action come from the owner, so both
 * must be set for the list to fill.
 */
package com.task.money.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.task.money.data.bean.withdraw.WithdrawProgress;
import com.task.money.data.bean.withdraw.WithdrawStatus;
import com.task.money.ui.activity.WithdrawProgressActivity;
import com.task.money.ui.state.WithdrawViewModel;

import java.util.List;

import lib.basic.databinding.binding.ImgBindingAdapterKt;
import lib.basic.databinding.onbind.ViewBindings;

/**
 * Binding of activity_withdraw_detail. Shows the amount of viewModel.statusData() and the steps of
 * viewModel.progressList() (both observed) in the owner's adapter; back runs backAction.
 * WithdrawProgressActivity styles the result and progress views. Variables 5 owner, 6 viewModel.
 */
public class ActivityWithdrawDetailBinding extends PlainBinding {
    @NonNull
    public final ImageView backView;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final View resultLine;
    @NonNull
    public final ImageView ivResult;
    @NonNull
    public final TextView tvResultLabel;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvLightning;
    @NonNull
    public final TextView tvLightningTip;
    @NonNull
    public final View progressLine;
    @NonNull
    public final ImageView ivProgressIcon;
    @NonNull
    public final RecyclerView progressList;
    @Nullable
    protected WithdrawProgressActivity mOwner;
    @Nullable
    protected WithdrawViewModel mViewModel;

    public ActivityWithdrawDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: slot 0 is not read, and slots 1 to 12 map in order to the twelve views, so a
        // layout change must keep this numbering.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, null));
    }
    private ActivityWithdrawDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves id 0 for the steps LiveData and id 1 for the status
        // LiveData used in bind().
        super(bindingComponent, root, 2);
        this.backView = (ImageView) bindings[1];
        this.tvStatus = (TextView) bindings[2];
        this.tvAmount = (TextView) bindings[3];
        this.resultLine = (View) bindings[4];
        this.ivResult = (ImageView) bindings[5];
        this.tvResultLabel = (TextView) bindings[6];
        this.tvMessage = (TextView) bindings[7];
        this.tvLightning = (TextView) bindings[8];
        this.tvLightningTip = (TextView) bindings[9];
        this.progressLine = (View) bindings[10];
        this.ivProgressIcon = (ImageView) bindings[11];
        this.progressList = (RecyclerView) bindings[12];
        // Forces the first bind, which clears tvAmount and registers nothing while both variables
        // are still null.
        invalidateAll();
    }

    @Nullable
    public WithdrawProgressActivity getOwner() {
        return mOwner;
    }
    public void setOwner(@Nullable WithdrawProgressActivity owner) {
        this.mOwner = owner;
        rebind();
    }

    @Nullable
    public WithdrawViewModel getViewModel() {
        return mViewModel;
    }
    public void setViewModel(@Nullable WithdrawViewModel viewModel) {
        this.mViewModel = viewModel;
        rebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 5 is the owner and id 6 the view model; other ids return false. A wrongly typed value
        // fails the cast.
        if (5 == variableId) setOwner((WithdrawProgressActivity) variable);
        else if (6 == variableId) setViewModel((WithdrawViewModel) variable);
        else return false;
        return true;
    }

    @Override
    protected void bind() {
        WithdrawViewModel vm = mViewModel;
        // Both LiveData are looked up again on every bind, so a new view model swaps the observed
        // sources at the next rebind.
        MutableLiveData<List<WithdrawProgress>> steps = vm != null ? vm.progressList() : null;
        MutableLiveData<WithdrawStatus> status = vm != null ? vm.statusData() : null;
        // A null argument, when there is no view model, removes any earlier registration under
        // that id.
        updateLiveDataRegistration(0, steps);
        updateLiveDataRegistration(1, status);
        // Only the current value is read. A status that is absent or unset gives setText(null), so
        // the amount shows empty.
        WithdrawStatus statusValue = status != null ? status.getValue() : null;
        tvAmount.setText(statusValue != null ? statusValue.getAmount() : null);
        // The amount above is always updated, but without an owner the back button and the list
        // keep whatever they were given before.
        if (mOwner == null) return;
        ViewBindings.onClick(backView, mOwner.getBackAction());
        // Passes the list value, not the LiveData, so a new step list reaches the adapter only
        // through the rebind that id 0's registration causes. The other arguments stay null.
        ImgBindingAdapterKt.bindListData(progressList, mOwner.getAdapter(), null, steps != null ? steps.getValue() : null, null, null, null);
    }
}

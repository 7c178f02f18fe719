/*
 * Drives the record screen from the owner alone. Each bind() looks up the owner's two tip LiveData
 * and registers them as local fields 0 and 1, so their changes are observed. It then writes their
 * current values into the tip views and, when an owner exists, wires the back button and the swipe
 * list. setOwner and setViewModel only store their value and rebind.
 */
package com.task.money.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.task.money.ui.activity.RecordActivity;
import com.task.money.ui.state.RecordViewModel;
import lib.basic.databinding.onbind.ViewBindings;
import lib.basic.ext.live.StateLiveData;
import lib.basic.ui.view.list.swipe.SwipeLayout;

/**
 * Shows the owner's tip1Data/tip2Data (observed) and pages its historyAdapter through refreshListener, with
 * itemClickListener on the rows; back runs onBackClickListener.
 */
public class ActivityRecordBindingImpl extends ActivityRecordBinding {

    public ActivityRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: 1 is back, 2 and 3 are the tips, and 4 is the list; slot 0 is not read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private ActivityRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 covers registration ids 0 and 1 in bind(); observing a third
        // LiveData would need this count raised.
        super(bindingComponent, root, 2
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (SwipeLayout) bindings[4]
            );
        invalidateAll();
    }

    @Override
    public void setOwner(@Nullable RecordActivity owner) {
        this.mOwner = owner;
        rebind();
    }

    @Override
    public void setViewModel(@Nullable RecordViewModel viewModel) {
        this.mViewModel = viewModel;
        rebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (5 == variableId) setOwner((RecordActivity) variable);
        else if (6 == variableId) setViewModel((RecordViewModel) variable);
        else return false;
        return true;
    }

    @Override
    protected void bind() {
        RecordActivity owner = mOwner;
        StateLiveData<String> tip1 = owner != null ? owner.getTip1Data() : null;
        StateLiveData<String> tip2 = owner != null ? owner.getTip2Data() : null;
        // Registering null when there is no owner drops any earlier observation for that id, so a
        // cleared or replaced owner's tips no longer drive these views.
        updateLiveDataRegistration(0, tip1);
        updateLiveDataRegistration(1, tip2);
        // A missing owner or an unset value gives setText(null), which leaves the tip empty rather
        // than keeping the old text.
        tvTip1.setText(tip1 != null ? tip1.getValue() : null);
        tvTip2.setText(tip2 != null ? tip2.getValue() : null);
        // The tips above are updated even without an owner; the listeners and the adapter below
        // need one.
        if (owner == null) return;
        ViewBindings.onClick(backView, owner.getOnBackClickListener());
        // This runs again on every rebind, including each tip change, so the list is re-bound with
        // the same owner getters each time. The fourth argument is always null.
        ViewBindings.bindList(recordList, owner.getHistoryAdapter(), owner.getRefreshListener(), null, owner.getItemClickListener());
    }
}

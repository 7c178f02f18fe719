/*
 * Abstract holder for the record screen: a back button, two tip text views and a SwipeLayout list,
 * plus owner and view model fields. The views are final and assigned once in the constructor. The
 * variables start null and change only through the abstract setters, which
 * ActivityRecordBindingImpl supplies.
 */
package com.task.money.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import com.task.money.ui.activity.RecordActivity;
import com.task.money.ui.state.RecordViewModel;
import lib.basic.ui.view.list.swipe.SwipeLayout;

/**
 * Views and variables (5 owner, 6 viewModel) of activity_record; the mapper builds ActivityRecordBindingImpl.
 */
public abstract class ActivityRecordBinding extends PlainBinding {
    @NonNull
    public final ImageView backView;
    @NonNull
    public final TextView tvTip1;
    @NonNull
    public final TextView tvTip2;
    @NonNull
    public final SwipeLayout recordList;
    @Bindable
    protected RecordActivity mOwner;
    @Bindable
    protected RecordViewModel mViewModel;

    /**
     * The parameter order must match the casts in the subclass: slot 1 is back, slots 2 and 3 are
     * the tips, and slot 4 is the list. Swapping two TextView arguments would compile but show
     * each tip in the other's view.
     */
    protected ActivityRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backView, TextView tvTip1, TextView tvTip2, SwipeLayout recordList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backView = backView;
        this.tvTip1 = tvTip1;
        this.tvTip2 = tvTip2;
        this.recordList = recordList;
    }

    @Nullable
    public RecordActivity getOwner() {
        return mOwner;
    }
    public abstract void setOwner(@Nullable RecordActivity owner);

    @Nullable
    public RecordViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setViewModel(@Nullable RecordViewModel viewModel);
}

/*
 * Concrete binding for the ongoing screen, where each setter stores its variable and rebinds. bind
 * registers viewModel.tasks before checking the owner, then wires back, the paged list, the
 * recommendation list and finally the rows. A change to tasks runs bind again, which either loads
 * the new first page into the adapter or, outside a refresh, redraws the rows already shown.
 */
package com.task.money.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.task.money.data.bean.offer.HomeTaskOfferBean;
import com.task.money.ui.activity.OngoingActivity;
import com.task.money.ui.adapter.HomeTaskOfferAdapter;
import com.task.money.ui.state.OngoingViewModel;
import lib.basic.databinding.onbind.ViewBindings;
import lib.basic.ui.view.list.swipe.SwipeLayout;
import java.util.List;

/**
 * Pages the owner's ongoingAdapter in ongoingList (its SRecycleView is R.id.rv_ongoing) through
 * listBinder/refreshBinder, shows viewModel.tasks as the first page and redraws the rows when it
 * changes (the countdown tick);
 * recommendList shows recommendAdapter; back runs backBinder.
 */
public class ActivityOngoingBindingImpl extends ActivityOngoingBinding {

    public ActivityOngoingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots; indexes 1 to 3 are the back view, ongoing list and recommendation list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private ActivityOngoingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, matching updateLiveDataRegistration(0, ...) in bind.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (SwipeLayout) bindings[2]
            , (RecyclerView) bindings[3]
            );
        invalidateAll();
    }

    @Override
    public void setOwner(@Nullable OngoingActivity owner) {
        this.mOwner = owner;
        rebind();
    }

    @Override
    public void setViewModel(@Nullable OngoingViewModel viewModel) {
        this.mViewModel = viewModel;
        rebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (5 == variableId) setOwner((OngoingActivity) variable);
        else if (6 == variableId) setViewModel((OngoingViewModel) variable);
        else return false;
        return true;
    }

    @Override
    protected void bind() {
        OngoingActivity owner = mOwner;
        // Placed before the owner check, so tasks is watched even while the owner is null; with no
        // view model the slot gets null.
        updateLiveDataRegistration(0, mViewModel != null ? mViewModel.getTasks() : null);
        // Without an owner there are no adapters or binders to use.
        if (owner == null) return;
        ViewBindings.onClick(backView, owner.getBackBinder());
        ViewBindings.bindList(ongoingList, owner.getOngoingAdapter(), owner.getListBinder(), owner.getRefreshBinder(), null);
        ViewBindings.setAdapter(recommendList, owner.getRecommendAdapter());
        // The same adapter that bindList just attached, so the row updates below reach
        // ongoingList.
        HomeTaskOfferAdapter adapter = owner.getOngoingAdapter();
        // With tasks set and the page refreshing, the adapter takes tasks as its items. On a
        // countdown tick outside a refresh with 5 rows, it redraws rows 0 to 4. With null tasks
        // and an empty adapter, nothing changes.
        List<HomeTaskOfferBean> tasks = mViewModel != null ? mViewModel.getTasks().getValue() : null;
        // The first page arrives through viewModel.tasks; later pages are appended by the list.
        if (tasks != null && ongoingList.getPage().getRefresh()) adapter.setItems(tasks);
        else if (adapter.getItemCount() > 0) adapter.notifyItemRangeChanged(0, adapter.getItemCount());
    }
}

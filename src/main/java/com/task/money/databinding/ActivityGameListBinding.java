/*
 * Declares the game list screen's binding: a back button, a reward text and the RecyclerView, all
 * set once in the constructor, with owner and view model stored for the subclass's bind to read.
 */
package com.task.money.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;
import com.task.money.ui.activity.GameListActivity;
import com.task.money.ui.state.GameListViewModel;

/**
 * Views and variables (5 owner, 6 viewModel) of activity_game_list; the mapper builds ActivityGameListBindingImpl.
 */
public abstract class ActivityGameListBinding extends PlainBinding {
    @NonNull
    public final ImageView backView;
    /**
     * Left to the activity; the subclass's bind never touches it.
     */
    @NonNull
    public final TextView rewardText;
    @NonNull
    public final RecyclerView gameList;
    /**
     * Null until the screen calls setOwner; ActivityGameListBindingImpl.bind stops after its
     * registration step while it is null.
     */
    @Bindable
    protected GameListActivity mOwner;
    @Bindable
    protected GameListViewModel mViewModel;

    /**
     * The subclass passes 1 as _localFieldCount because it observes one live data,
     * viewModel.gameList, in slot 0.
     */
    protected ActivityGameListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backView, TextView rewardText, RecyclerView gameList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backView = backView;
        this.rewardText = rewardText;
        this.gameList = gameList;
    }

    @Nullable
    public GameListActivity getOwner() {
        return mOwner;
    }
    public abstract void setOwner(@Nullable GameListActivity owner);

    @Nullable
    public GameListViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setViewModel(@Nullable GameListViewModel viewModel);
}

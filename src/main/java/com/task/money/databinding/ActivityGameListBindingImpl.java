/*
 * Concrete binding for the game list, where every setter stores its variable and asks for a
 * rebind. bind reads the owner, the view model's game list live data and the owner's game type to
 * pick which list to show. The live data is registered before anything else, so a new value
 * triggers another bind even if the owner arrives later.
 */
package com.task.money.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.task.money.data.bean.GameListBean;
import com.task.money.ui.activity.GameListActivity;
import com.task.money.ui.state.GameListViewModel;
import java.util.List;
import lib.basic.databinding.binding.ImgBindingAdapterKt;
import lib.basic.databinding.onbind.ViewBindings;
import lib.basic.ext.live.StateLiveData;

/**
 * Shows the coin or diamond games (by the owner's game type) of viewModel.gameList, observed, in the
 * owner's adapter; back runs backClickBinding. GameListActivity sets rewardText.
 */
public class ActivityGameListBindingImpl extends ActivityGameListBinding {

    public ActivityGameListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots; indexes 1 to 3 are the back view, reward text and game list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private ActivityGameListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the slot that updateLiveDataRegistration(0, ...) uses in bind.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (RecyclerView) bindings[3]
            );
        invalidateAll();
    }

    @Override
    public void setOwner(@Nullable GameListActivity owner) {
        this.mOwner = owner;
        rebind();
    }

    @Override
    public void setViewModel(@Nullable GameListViewModel viewModel) {
        this.mViewModel = viewModel;
        rebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (5 == variableId) setOwner((GameListActivity) variable);
        else if (6 == variableId) setViewModel((GameListViewModel) variable);
        else return false;
        return true;
    }

    @Override
    protected void bind() {
        GameListActivity owner = mOwner;
        // Null while no view model is set.
        StateLiveData<GameListBean> gameListLive = mViewModel != null ? mViewModel.getGameList() : null;
        // Runs before the owner check, so the game list is registered even while the owner is
        // still null.
        updateLiveDataRegistration(0, gameListLive);
        // Without an owner there is no adapter, game type or back action to bind.
        if (owner == null) return;
        GameListBean data = gameListLive != null ? gameListLive.getValue() : null;
        GameListBean.Games games = data != null ? data.getGames() : null;
        List<GameListBean.Game> list = null;
        // Game type "coin" takes games.coinList and "diamond" takes games.diamondList. Any other
        // type, or null data or games, leaves list null, and that null is what bindListData
        // receives.
        if (games != null && "coin".equals(owner.getGameType())) list = games.getCoinList();
        else if (games != null && "diamond".equals(owner.getGameType())) list = games.getDiamondList();
        ViewBindings.onClick(backView, owner.getBackClickBinding());
        // The trailing nulls leave bindListData's other arguments unset.
        ImgBindingAdapterKt.bindListData(gameList, owner.getAdapter(), null, list, null, null, null);
    }
}

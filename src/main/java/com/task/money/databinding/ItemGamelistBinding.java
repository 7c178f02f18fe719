/*
 * Binds one game row. setVariable stores the game under id 4 and schedules a rebind, and bind()
 * fills the name and the play marker from it.
 */
package com.task.money.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.task.money.data.bean.GameListBean;

/**
 * Row of item_gamelist: shows variable 4 (a GameListBean.Game) as its name, and "Play" when it
 * can be played.
 */
public class ItemGamelistBinding extends PlainBinding {
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView playView;
    @Nullable
    protected GameListBean.Game mItem;

    public ItemGamelistBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: root at 0, name at 1, play at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ItemGamelistBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.nameView = (TextView) bindings[1];
        this.playView = (TextView) bindings[2];
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (4 != variableId) return false;
        // Stored directly; with no setter, setVariable is the only way in.
        this.mItem = (GameListBean.Game) variable;
        rebind();
        return true;
    }

    @Override
    protected void bind() {
        GameListBean.Game item = mItem;
        nameView.setText(item != null ? item.getName() : null);
        // INVISIBLE, not GONE, so the row keeps the play view's space; a null game also hides it.
        playView.setVisibility(item != null && item.getCanPlay() ? View.VISIBLE : View.INVISIBLE);
    }
}

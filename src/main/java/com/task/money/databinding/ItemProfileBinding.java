/*
 * Binds one row from a ProfileBean under id 4. bind() writes the title resource, the description
 * and the arrow icon, and routes taps on the whole row to the bean's click. countDown,
 * languageLayout and divider are only exposed as fields and are never touched by bind().
 */
package com.task.money.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.task.money.data.bean.user.ProfileBean;
import com.task.money.ui.view.TimeRunTextView;

import lib.basic.databinding.onbind.ViewBindings;

/**
 * Row of item_profile: shows variable 4 (a ProfileBean) as title, description and arrow; a tap
 * on the row runs its click command. languageLayout holds R.id.item_icon and R.id.pull.
 */
public class ItemProfileBinding extends PlainBinding {
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView descView;
    @NonNull
    public final TimeRunTextView countDown;
    @NonNull
    public final LinearLayout languageLayout;
    @NonNull
    public final ImageView arrow;
    @NonNull
    public final View divider;
    @Nullable
    protected ProfileBean mItem;

    public ItemProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: root at 0, then the six views in field order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }
    private ItemProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.title = (TextView) bindings[1];
        this.descView = (TextView) bindings[2];
        this.countDown = (TimeRunTextView) bindings[3];
        this.languageLayout = (LinearLayout) bindings[4];
        this.arrow = (ImageView) bindings[5];
        this.divider = (View) bindings[6];
        invalidateAll();
    }

    @Nullable
    public ProfileBean getItem() {
        return mItem;
    }
    public void setItem(@Nullable ProfileBean item) {
        this.mItem = item;
        rebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (4 != variableId) return false;
        setItem((ProfileBean) variable);
        return true;
    }

    @Override
    protected void bind() {
        ProfileBean item = mItem;
        // The title is a string resource id. A value of 0 stands for none and clears the text,
        // since looking up resource 0 would throw.
        if (item != null && item.getTitle() != 0) title.setText(item.getTitle());
        else title.setText(null);
        descView.setText(item != null ? item.getDesc() : null);
        // With no item, the arrow is left as it was, so a reused row keeps its last icon.
        if (item != null) arrow.setImageResource(item.getIcon());
        // Bound on getRoot(), so the whole row is the tap target; with no item, null is passed.
        ViewBindings.onClick(getRoot(), item != null ? item.getClick() : null);
    }
}

/*
 * Binds one offer row from a HomeTaskOfferBean under id 4. bind() reads the bean's Offer for the
 * texts and its creative for the icon URL, and loads the image through ImgBindingAdapter. A
 * missing bean, offer or creative yields null for the matching views instead of failing.
 */
package com.task.money.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.task.money.data.bean.offer.HomeTaskOfferBean;
import com.task.money.data.bean.offer.Offer;

import lib.basic.data.net.img.SImgView;
import lib.basic.databinding.binding.ImgBindingAdapter;

/**
 * Row of item_offer_list: shows variable 4 (a HomeTaskOfferBean) as icon, title, task and coins.
 */
public class ItemOfferListBinding extends PlainBinding {
    @NonNull
    public final SImgView icon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView taskText;
    @NonNull
    public final TextView coinsText;
    @Nullable
    protected HomeTaskOfferBean mItem;

    public ItemOfferListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root, icon, title, task, coins.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private ItemOfferListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.icon = (SImgView) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.taskText = (TextView) bindings[3];
        this.coinsText = (TextView) bindings[4];
        invalidateAll();
    }

    @Nullable
    public HomeTaskOfferBean getItem() {
        return mItem;
    }
    public void setItem(@Nullable HomeTaskOfferBean item) {
        this.mItem = item;
        rebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (4 != variableId) return false;
        setItem((HomeTaskOfferBean) variable);
        return true;
    }

    @Override
    protected void bind() {
        // The offer is read once, so the three texts share it.
        Offer offer = mItem != null ? mItem.getOffer() : null;
        // Both bean and creative are checked, since either may be null.
        String iconUrl = mItem != null && mItem.getCreative() != null ? mItem.getCreative().getIconUrl() : null;
        // Only the URL is given; every other option is passed as null.
        ImgBindingAdapter.setImage(icon, iconUrl, null, null, null, null, null, null, null, null, null, null, null, null);
        titleText.setText(offer != null ? offer.getIncentTitle() : null);
        taskText.setText(offer != null ? offer.currentTaskTitle() : null);
        // Coins are checked separately, so a missing value clears the text instead of showing
        // +null; 120 coins show as +120.
        coinsText.setText(offer != null && offer.getCoins() != null ? "+" + offer.getCoins() : null);
    }
}

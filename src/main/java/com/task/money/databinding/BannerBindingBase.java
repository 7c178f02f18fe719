/*
 * Abstract ViewDataBinding for a banner layout: three final SImgView fields, plus a BannerData
 * value and a BannerAdapter handler. Both variables are exposed through getters, and their setters
 * are left abstract. Both start null until a subclass's setter stores them.
 */
package com.task.money.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.task.money.data.bean.BannerData;
import com.task.money.ui.adapter.BannerAdapter;

import lib.basic.data.net.img.SImgView;

/**
 * Views and variables of layout_new_banner: one banner image, or a left/right pair.
 */
public abstract class BannerBindingBase extends ViewDataBinding {
    @NonNull
    public final SImgView bannerImage;
    @NonNull
    public final SImgView leftImage;
    @NonNull
    public final SImgView rightImage;
    @Bindable
    protected BannerData mData;
    @Bindable
    protected BannerAdapter mHandler;

    /**
     * _localFieldCount goes straight to ViewDataBinding. A subclass that observes LiveData must
     * pass at least as many ids as it registers.
     */
    protected BannerBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , SImgView bannerImage, SImgView leftImage, SImgView rightImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerImage = bannerImage;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
    }

    @Nullable
    public BannerData getData() {
        return mData;
    }
    public abstract void setData(@Nullable BannerData data);

    @Nullable
    public BannerAdapter getHandler() {
        return mHandler;
    }
    public abstract void setHandler(@Nullable BannerAdapter handler);
}

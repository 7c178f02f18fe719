/*
 * Declares the partner certification screen's binding: a back button, a title text and a WebView,
 * all set once in the constructor, with owner and view model stored for the subclass.
 */
package com.task.money.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import com.task.money.ui.activity.PartnerCertificationActivity;
import com.task.money.ui.state.PartnerCertificationViewModel;

/**
 * Views and variables (5 owner, 6 viewModel) of activity_partner; the mapper builds ActivityPartnerBindingImpl.
 */
public abstract class ActivityPartnerBinding extends PlainBinding {
    @NonNull
    public final ImageView backView;
    @NonNull
    public final TextView tvTitle;
    /**
     * Nothing in this class loads pages into it; it is only held for the screen to use.
     */
    @NonNull
    public final WebView webView;
    /**
     * Null until setOwner runs on the subclass.
     */
    @Bindable
    protected PartnerCertificationActivity mOwner;
    @Bindable
    protected PartnerCertificationViewModel mViewModel;

    /**
     * Views arrive positionally, and the caller must pass them in the order back, title, web view.
     */
    protected ActivityPartnerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backView, TextView tvTitle, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backView = backView;
        this.tvTitle = tvTitle;
        this.webView = webView;
    }

    @Nullable
    public PartnerCertificationActivity getOwner() {
        return mOwner;
    }
    /**
     * Abstract so the implementation decides whether a change triggers a rebind.
     */
    public abstract void setOwner(@Nullable PartnerCertificationActivity owner);

    @Nullable
    public PartnerCertificationViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setViewModel(@Nullable PartnerCertificationViewModel viewModel);
}

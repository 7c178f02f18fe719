/*
 * Abstract holder for the web view screen: a back button, a title TextView and a WebView, with
 * owner and view model fields. The fields are exposed through getters and abstract setters. Only
 * the implementation decides what storing a variable triggers, and both variables start null.
 */
package com.task.money.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import com.task.money.ui.activity.WebViewActivity;
import com.task.money.ui.state.WebViewModel;

/**
 * Views and variables (5 owner, 6 viewModel) of activity_webview; the mapper builds ActivityWebviewBindingImpl.
 */
public abstract class ActivityWebviewBinding extends PlainBinding {
    @NonNull
    public final ImageView backView;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final WebView webView;
    @Bindable
    protected WebViewActivity mOwner;
    @Bindable
    protected WebViewModel mViewModel;

    /**
     * The argument order matches the implementation's casts of slots 1 to 3. The implementation
     * passes 0 local fields because nothing is observed.
     */
    protected ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backView, TextView tvTitle, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backView = backView;
        this.tvTitle = tvTitle;
        this.webView = webView;
    }

    @Nullable
    public WebViewActivity getOwner() {
        return mOwner;
    }
    public abstract void setOwner(@Nullable WebViewActivity owner);

    @Nullable
    public WebViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setViewModel(@Nullable WebViewModel viewModel);
}

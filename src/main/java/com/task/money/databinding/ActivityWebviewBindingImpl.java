/*
 * Wires the web view screen's back button to one GeneratedCallback whose onClick finishes the
 * current owner. bind() sets only that listener, so the title and page are never written here.
 * Setting the owner or view model stores the value and rebinds.
 */
package com.task.money.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.task.money.generated.callback.GeneratedCallback;
import com.task.money.ui.activity.WebViewActivity;
import com.task.money.ui.state.WebViewModel;

/**
 * The back button finishes the owner; the owner loads webView and sets tvTitle.
 */
public class ActivityWebviewBindingImpl extends ActivityWebviewBinding implements GeneratedCallback.Listener {
    /**
     * A single instance with source id 1, reused by every bind(), so rebinding replaces the
     * listener with the same object.
     */
    private final View.OnClickListener mCallback1 = new GeneratedCallback(this, 1);

    public ActivityWebviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: 1 is back, 2 is the title and 3 is the WebView; slot 0 is not read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private ActivityWebviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (WebView) bindings[3]
            );
        // Schedules the first bind so the back listener is attached before any variable is set.
        invalidateAll();
    }

    @Override
    public void setOwner(@Nullable WebViewActivity owner) {
        this.mOwner = owner;
        rebind();
    }

    @Override
    public void setViewModel(@Nullable WebViewModel viewModel) {
        this.mViewModel = viewModel;
        rebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 5 goes to setOwner and id 6 to setViewModel; other ids return false so the caller can
        // tell that the variable does not belong here.
        if (5 == variableId) setOwner((WebViewActivity) variable);
        else if (6 == variableId) setViewModel((WebViewModel) variable);
        else return false;
        return true;
    }

    @Override
    protected void bind() {
        backView.setOnClickListener(mCallback1);
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // mOwner is read when the click happens, so the owner current at that moment is finished;
        // with none set, the click is ignored.
        if (mOwner != null) mOwner.finish();
    }
}

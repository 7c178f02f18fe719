package com.task.money.generated.callback;

/**
 * Click listener that a binding creates once per clickable view; it forwards the tap with its
 * source id to the binding, which reads its variables at tap time.
 */
public final class GeneratedCallback implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public GeneratedCallback(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener.onClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void onClick(int sourceId, android.view.View callbackArg_0);
    }
}

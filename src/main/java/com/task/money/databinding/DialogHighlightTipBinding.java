/*
 * Holds the highlight tip dialog's views and variable 3, the dialog itself. Unlike the other
 * dialog bindings, it neither overrides bind() nor calls rebind() or invalidateAll(). Storing the
 * dialog therefore changes no view, and the views are only exposed as public fields.
 */
package com.task.money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.luckycoco.earncash.gift.R;
import com.task.money.ui.dialog.HighlightTipDialog;

/**
 * Binding of dialog_highlight_tip. HighlightTipDialog fills and wires the views itself; variable
 * 3 (the dialog) is only held.
 */
public class DialogHighlightTipBinding extends PlainBinding {
    @NonNull
    public final TextView leadingView;
    @NonNull
    public final TextView secondaryView;
    @NonNull
    public final View confirmView;
    @NonNull
    public final View closeView;
    @Nullable
    protected HighlightTipDialog mDialog;

    public DialogHighlightTipBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, then the two texts, confirm and close at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private DialogHighlightTipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.leadingView = (TextView) bindings[1];
        this.secondaryView = (TextView) bindings[2];
        // Cast to plain View, so any view type may carry this tag in the layout.
        this.confirmView = (View) bindings[3];
        this.closeView = (View) bindings[4];
    }

    @NonNull
    public static DialogHighlightTipBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_highlight_tip, null, false);
    }

    @Nullable
    public HighlightTipDialog getDialog() {
        return mDialog;
    }
    public void setDialog(@Nullable HighlightTipDialog dialog) {
        // Only stores the dialog; no rebind is scheduled.
        this.mDialog = dialog;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false, telling the caller the variable is not part of this layout.
        if (3 != variableId) return false;
        setDialog((HighlightTipDialog) variable);
        return true;
    }
}

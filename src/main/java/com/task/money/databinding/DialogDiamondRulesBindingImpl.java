/*
 * Stores the dialog through setDialog or setVariable id 3. On each bind it attaches one
 * GeneratedCallback to ivClose, whose onClick dismisses whichever dialog is current at click time.
 * The list and loading views are only mapped here; bind() never writes them.
 */
package com.task.money.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.task.money.generated.callback.GeneratedCallback;
import com.task.money.ui.dialog.DiamondRulesDialog;

/** Holds variable 3 (dialog); the close view dismisses it. */
public class DialogDiamondRulesBindingImpl extends DialogDiamondRulesBinding implements GeneratedCallback.Listener {
    /**
     * A single listener with source id 1; onClick does not check the id because close is the only
     * action.
     */
    private final View.OnClickListener mCallback1 = new GeneratedCallback(this, 1);

    public DialogDiamondRulesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: 1 is the list, 2 the loading image, 3 the loading text and 4 close; slot 0 is
        // not read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private DialogDiamondRulesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            );
        invalidateAll();
    }

    @Override
    public void setDialog(@Nullable DiamondRulesDialog dialog) {
        this.mDialog = dialog;
        rebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id but 3 returns false and leaves mDialog unchanged.
        if (3 != variableId) return false;
        setDialog((DiamondRulesDialog) variable);
        return true;
    }

    @Override
    protected void bind() {
        // setOnClickListener replaces any earlier listener, and the same instance is reused, so
        // repeated binds leave one listener in place.
        ivClose.setOnClickListener(mCallback1);
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // A dialog set after binding is still the one dismissed, because mDialog is read on click;
        // with none set, the tap does nothing.
        if (mDialog != null) mDialog.dismiss();
    }
}

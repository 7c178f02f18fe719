package com.task.money.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * ViewDataBinding boilerplate shared by the hand-written bindings. On its own it binds nothing and
 * holds no variable; a subclass with variables overrides setVariable and bind(), calls rebind()
 * from its setters and invalidateAll() at the end of its constructor. One dirty flag stands for all
 * variables: any change rebinds every view.
 */
public abstract class PlainBinding extends ViewDataBinding {
    private boolean mDirty;

    protected PlainBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        setRootTag(root);
    }

    /** Builds sViewsWithIds from (id, slot) pairs. */
    protected static SparseIntArray ids(int... idSlotPairs) {
        SparseIntArray a = new SparseIntArray(idSlotPairs.length / 2);
        for (int i = 0; i < idSlotPairs.length; i += 2) a.put(idSlotPairs[i], idSlotPairs[i + 1]);
        return a;
    }

    /** Marks every binding stale and schedules executeBindings. */
    protected void rebind() {
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    /** Pushes the current variables into the views; runs from executeBindings. */
    protected void bind() {
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirty = false;
        }
        bind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirty;
        }
    }

    @Override
    public void invalidateAll() {
        rebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /** A registered LiveData changed: rebind. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirty = true;
        }
        return true;
    }
}

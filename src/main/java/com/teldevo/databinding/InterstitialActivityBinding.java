/*
 * Binds the interstitial layout to a holder that exposes only its content view. The public
 * constructor collects the layout's views, and the private one stores them and tags the root. With
 * no variables, every binding-update method does nothing or returns false.
 */
package com.teldevo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.ViewIds;

/**
 * Binding of interstitial_activity: the content shown while the click-out opens. It declares no
 * variables.
 */
public class InterstitialActivityBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps the content id to slot 1 of the array that mapBindings fills, which the private
        // constructor reads as content; the 2 passed there is that array's size.
        sViewsWithIds.put(ViewIds.content, 1);
    }

    @NonNull
    public final View content;

    public InterstitialActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private InterstitialActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.content = (View) bindings[1];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}

/*
 * Wraps an inflated search_popular_locations_item tree so that the base class can expose its
 * RecyclerView. mapBindings fills a two-slot array: the root goes in slot 0 and the list goes in
 * slot 1 by way of the id table. The constructor hands the list up, clears the root's tag and
 * calls invalidateAll, which leaves one pending pass until the framework runs executeBindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ViewIds;

/**
 * Binding of search_popular_locations_item. The layout declares no variables; its one id-mapped view
 * is the list of location cards, so executeBindings only clears the dirty flag.
 */
public class PopularLocationsBindingImpl extends PopularLocationsItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 must match the index that the private constructor casts to RecyclerView.
        sViewsWithIds.put(ViewIds.rv_popular_locations, 1);
    }
    private long mDirtyFlags = -1L;

    public PopularLocationsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PopularLocationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields are watched, so onFieldChange has no field to react to.
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        // Slot 0 is the root; its layout tag is cleared once the binding is made.
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so every id is refused and callers get false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

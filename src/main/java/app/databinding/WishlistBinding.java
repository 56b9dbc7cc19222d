/*
 * Concrete ToolbarRecyclerBinding for the wishlist screen. The app bar, toolbar and item list are
 * found by ID under a CoordinatorLayout root at slot 0 and handed to the parent. No variables are
 * bound: one dirty bit set by invalidateAll marks a pending pass, and executeBindings only clears
 * it.
 */
package app.databinding;

import app.resources2.ViewIds;

import android.view.View;

public class WishlistBinding extends ToolbarRecyclerBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.appbar, 1);
        sViewsWithIds.put(ViewIds.toolbar, 2);
        // Three ID lookups fill slots 1 to 3.
        sViewsWithIds.put(ViewIds.wishlist_items, 3);
    }

    // views
    @androidx.annotation.NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout container;

    private long mDirtyFlags = -1L;

    public WishlistBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Four slots, with the root coordinator at 0.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WishlistBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.container = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The root container's tag is reset to null.
        this.container.setTag(null);
        setRootTag(root);
        // Schedules the single pass, and hasPendingBindings stays true until it runs.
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
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // There are no variables, so every id is rejected.
        boolean variableSet = false;
            // No variables, so every id is rejected.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
}

/*
 * Concrete DetailsMapFragmentBinding for a map screen: an app bar, a toolbar, a map view and a
 * two-state toggle are found by ID under a CoordinatorLayout root. It binds no variables. Its only
 * state is one dirty bit, which invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import app.resources2.ViewIds;

import android.view.View;

public class MapBinding extends DetailsMapFragmentBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.appbar, 1);
        sViewsWithIds.put(ViewIds.toolbar, 2);
        sViewsWithIds.put(ViewIds.mv_map, 3);
        // These slot numbers must match the casts in the private constructor; a mismatch throws
        // ClassCastException during construction.
        sViewsWithIds.put(ViewIds.tv_map_type, 4);
    }

    // views
    @androidx.annotation.NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout container;

    private long mDirtyFlags = -1L;

    public MapBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Five slots, numbered 0 to 4, with the root coordinator at 0.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MapBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes app bar, map, toolbar and toggle, in that order, which is not the slot
        // order.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.teldevo.ui.views.MapView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (com.teldevo.ui.views.controls.TwoStateToggleView) bindings[4]
            );
        this.container = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The root container's tag is reset to null.
        this.container.setTag(null);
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
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // There are no variables, so every call returns false.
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
            // The pass has no expressions and only clears the flag.
            mDirtyFlags = 0;
        }
    }
}

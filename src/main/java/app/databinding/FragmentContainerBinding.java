/*
 * Binds a layout that has no variables: a CoordinatorLayout root holding a FrameLayout, found by
 * the fragment_container id, which is passed to FragmentHostBinding. Because nothing is bound, the
 * dirty flag only tracks whether a pass is pending. The constructor's invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings reports whether it is still set.
 */
package app.databinding;

import app.resources2.ViewIds;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentContainerBinding extends FragmentHostBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(ViewIds.fragment_container, 1);
    }

    private final CoordinatorLayout rootLayout;

    /**
     * Any nonzero value means a pass is pending.
     */
    private long dirtyFlags = -1L;

    public FragmentContainerBinding(DataBindingComponent bindingComponent,
                                    View root) {
        // Two slots: 0 is the tagged root and 1 is the container looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts,
                viewIdIndexes));
    }

    private FragmentContainerBinding(DataBindingComponent bindingComponent, View root,
                                     Object[] bindings) {
        // The 0 means no observable fields, since the layout declares no variables.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1]);
        // The root is kept here because the parent constructor takes only the container.
        rootLayout = (CoordinatorLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables, so every id is rejected.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no views to update, so the pass only clears the pending flag.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}

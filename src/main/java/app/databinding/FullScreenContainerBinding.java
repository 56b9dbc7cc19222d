/*
 * Binds a full-screen layout made of a coordinator root and one fragment container view. The id
 * map puts the container in slot 1, and the constructor hands it to FullScreenBindingBase. With no
 * variables or observed fields, the binding cycle only sets and clears a single dirty bit.
 */
package app.databinding;

import app.resources2.ViewIds;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FullScreenContainerBinding extends FullScreenBindingBase {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray viewIdMap;

    static {
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(ViewIds.maFullScreenContainer, 1);
    }

    private final CoordinatorLayout rootLayout;
    private long dirtyFlags = -1;

    public FullScreenContainerBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 for the coordinator root, 1 for the fragment container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }

    private FullScreenContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.fragment.app.FragmentContainerView) bindings[1]);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the root layout's tag after mapping, before setRootTag tags the root view with
        // this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
        // No variable ids are supported, so every call reports false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}

/*
 * Binds a list screen layout to TalsaNiaInfoBinding. Under a CoordinatorLayout root sit an app
 * bar, a toolbar, and a LinearLayout holding a title and a RecyclerView. The layout declares no
 * variables, so its dirty flag only records whether a pass is pending. invalidateAll in the
 * constructor sets it, and executeBindings clears it without touching any view.
 */
package app.databinding;

import app.resources2.ViewIds;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public class ListScreenBinding extends TalsaNiaInfoBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(ViewIds.dhiaAppbar, 1);
        viewIdIndexes.put(ViewIds.dhiaToolbar, 2);
        viewIdIndexes.put(ViewIds.dhiaContainerList, 3);
        viewIdIndexes.put(ViewIds.dhiaTitle, 4);
        viewIdIndexes.put(ViewIds.dhiaRecycler, 5);
    }

    private long dirtyFlags = -1L;

    public ListScreenBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 is the root, found by its tag, and 1 to 5 are the views listed in
        // viewIdIndexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts,
                viewIdIndexes));
    }

    private ListScreenBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // Arguments follow the parent's parameter order: the root from slot 0 goes second, and the
        // toolbar from slot 2 goes last.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1],
                (CoordinatorLayout) bindings[0], (LinearLayout) bindings[3],
                (RecyclerView) bindings[5], (AppCompatTextView) bindings[4],
                (Toolbar) bindings[2]);
        // coordinator is the parent's field for slot 0; this removes the tag mapBindings used to
        // find it.
        coordinator.setTag(null);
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
        // The local field count is 0, so no change notification applies.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view depends on data, so the pass only resets the flag.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}

/*
 * Binds the costs layout: a coordinator root holding an app bar, a toolbar and a recycler view,
 * with one observed slot for the view model. The static id map assigns the recycler, app bar and
 * toolbar to binding slots 1 to 3, and the view model arrives through setVariable. executeBindings
 * only clears the dirty state and writes nothing to the views.
 */
package app.databinding;

import app.resources2.ViewIds;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldevo.ui.screens.costs.CostsViewModel;

public class CostsBinding2 extends CostsBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids to their index in the array built by mapBindings; slot 0 holds the root
     * layout.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        viewIdMap.put(ViewIds.rv_costs, 1);
        viewIdMap.put(ViewIds.appbar, 2);
        viewIdMap.put(ViewIds.toolbar, 3);
    }

    public CostsBinding2(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private CostsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field, matched by local field id 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
        );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit; 0x1 is set by view model changes.
            dirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only id 59 is accepted, and the value must be a CostsViewModel or null, or the cast
        // throws.
        if (59 == variableId) {
            setViewModel((CostsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(CostsViewModel viewModel) {
        // Stores the model in the base class field only; no dirty bit is set and no rebind is
        // requested here.
        this.costsViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChange((CostsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChange(CostsViewModel costsViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks the model as changed and returns true so a rebind is scheduled.
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}

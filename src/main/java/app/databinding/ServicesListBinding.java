/*
 * Binds a coordinator layout holding an app bar, a toolbar and a recycler view, and accepts one
 * view model variable. The constructor collects four views into an array, clears the coordinator's
 * tag and marks everything dirty. A notification from the observed model sets a dirty bit, but
 * executeBindings writes nothing to the views and only clears the flags, so this binding gives
 * typed view access and holds the state.
 */
package app.databinding;

import app.resources2.ViewIds;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import belberio.BelbeRioViewModel;

public class ServicesListBinding extends BaseServicesListBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // These three views are found by id and placed in slots 1 to 3; slot 0 is the root
        // coordinator.
        viewIdMap.put(ViewIds.rv_services, 1);
        viewIdMap.put(ViewIds.appbar, 2);
        viewIdMap.put(ViewIds.toolbar, 3);
    }

    private long dirtyFlags = -1;

    public ServicesListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private ServicesListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, matching the single case handled in onFieldChange.
        super(bindingComponent, root, 1
                    , (AppBarLayout) bindings[2]
                    , (CoordinatorLayout) bindings[0]
                    , (RecyclerView) bindings[1]
                    , (Toolbar) bindings[3]
                );
        this.coordinator.setTag(null);
        this.setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 59 is the only variable accepted; any other id leaves state untouched and returns
        // false.
        if (59 == variableId) {
            setState((BelbeRioViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(BelbeRioViewModel state) {
        // Stores the model only; it neither sets a dirty bit nor calls requestRebind.
        this.state = state;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((BelbeRioViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(BelbeRioViewModel ViewModel, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and reports the change; any other id returns false, so no
        // rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}

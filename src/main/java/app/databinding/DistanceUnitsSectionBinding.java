/*
 * Concrete binding for the distance-units section. It has no variables or expressions, so its work
 * is to find five views with mapBindings and pass them to DistanceUnitsBinding. invalidateAll sets
 * a single dirty bit and executeBindings clears it, and hasPendingBindings reports only that bit.
 */
package app.databinding;

import app.resources2.ViewIds;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class DistanceUnitsSectionBinding extends DistanceUnitsBinding {
    
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * The four ids fill slots 1 to 4; slot 0, the root LinearLayout, is found without an id.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    
    static {
        DistanceUnitsSectionBinding.viewIds.put(ViewIds.diuSectionTitle, 1);
        DistanceUnitsSectionBinding.viewIds.put(ViewIds.diuUnitTitle, 2);
        DistanceUnitsSectionBinding.viewIds.put(ViewIds.diuUnitsLabel, 3);
        DistanceUnitsSectionBinding.viewIds.put(ViewIds.diuUnitsList, 4);
    }
    
    private long dirtyFlags = -1;
    
    public DistanceUnitsSectionBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, DistanceUnitsSectionBinding.includedLayouts, DistanceUnitsSectionBinding.viewIds));
    }
    
    private DistanceUnitsSectionBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slots 0 to 4 are passed in order, so slot 3 becomes primaryList and slot 4 becomes
        // secondaryList.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2], (RecyclerView) bindings[3], (RecyclerView) bindings[4]);
        // Only the root has its tag cleared here; the other views were found by id.
        this.container.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // No variables, so every id is rejected.
        return false;
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}

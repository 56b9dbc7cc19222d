/*
 * Binds a list card layout with a title text view and a recycler view inside a linear layout, and
 * passes them to the ListCardBinding base. It has no variables and no observed fields, so
 * setVariable returns false for every id and executeBindings only clears the dirty state.
 */
package app.databinding;

import app.resources2.ViewIds;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DiliSectionBinding extends ListCardBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * The title id goes to slot 1 and the list id to slot 2; slot 0 is the root.
     */
    private static final android.util.SparseIntArray viewIdMap;

    static {
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(ViewIds.diliSectionTitle, 1);
        viewIdMap.put(ViewIds.diliDescriptionsList, 2);
    }

    private long dirtyFlags = -1;

    public DiliSectionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    /**
     * Slot order differs from argument order: the recycler in slot 2 is passed before the title in
     * slot 1.
     */
    private DiliSectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[0], (androidx.recyclerview.widget.RecyclerView) bindings[2], (androidx.appcompat.widget.AppCompatTextView) bindings[1]);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, since a full refresh is the only change this binding
            // records.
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

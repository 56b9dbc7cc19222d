/*
 * Binds a filter object to a checkbox and a label: the checkbox's checked state and text come from
 * the filter's active flag and description, and the label text comes from its label. setFilter
 * stores the filter, sets dirty bit 0 and requests a rebind, while invalidateAll sets bit 1.
 * executeBindings snapshots and clears the flags under the instance lock and, if either bit is
 * set, reads the three values and pushes them into the views. No field of the filter is observed,
 * so later changes inside it appear only after setFilter or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class DordaTixBindingImpl extends DordaTixFilterBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds = null;
    // bit 0: filter changed, bit 1: full rebind requested
    private long dirtyFlags = -1L;

    public DordaTixBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots, cast by the constructor below: the root layout at index 0, the label at 1
        // and the checkbox at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
    }

    private DordaTixBindingImpl(DataBindingComponent bindingComponent, View root,
                                        Object[] bindings) {
        // A local field count of 0 means nothing is registered for observation, and onFieldChange
        // always returns false here.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatCheckBox) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.checkBox.setTag(null);
        this.rootLayout.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The id 58 selects the filter; any other id is rejected with false.
        if (58 == variableId) {
            setFilter((com.teldevo.shared.common.model.filters.DordaTixFilter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFilter(com.teldevo.shared.common.model.filters.DordaTixFilter Filter) {
        this.filter = Filter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String filterLabel = null;
        boolean filterActive = false;
        com.teldevo.shared.common.model.filters.DordaTixFilter filter = this.filter;
        java.lang.String filterDescription = null;

        // A null filter keeps the defaults, unchecked and null text for both views, so clearing
        // the filter resets the row instead of leaving the old values.
        if (((dirtyFlags & 0x3L) != 0) && filter != null) {
            filterActive = filter.getActive();
            filterDescription = filter.getDescription();
            filterLabel = filter.getLabel();
        }

        // All three views are rewritten together whenever either bit is set; there is no check per
        // value.
        if ((dirtyFlags & 0x3L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, filterActive);
            TextViewBindingAdapter.setText(this.checkBox, filterDescription);
            TextViewBindingAdapter.setText(this.label, filterLabel);
        }
    }
}

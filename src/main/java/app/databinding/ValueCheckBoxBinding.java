/*
 * Connects a Value to the filter row's check box. setValue stores it in the inherited value field,
 * sets the change bit and requests a rebind, and setVariable reaches it with id 58.
 * executeBindings copies and clears the flags under the lock, then writes the label and the
 * checked state. A refresh and a new value take the same path.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callbacks.objects.CheckBoxBindings;

/**
 * Binds a Value to the check box of filters_type_item: its label is the box's text and its state
 * the box's check. Bit 0x1 means the value changed, and 0x2 means everything must be redrawn.
 */
public class ValueCheckBoxBinding extends FiltersTypeItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;

    public ValueCheckBoxBinding(DataBindingComponent bindingComponent, View root) {
        // The row is the root, slot 0; the check box is slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ValueCheckBoxBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
        );
        this.checkBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, dropping a pending 0x1; both bits lead to the same
            // writes, so the stored value is still applied.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false without touching the binding.
        if (58 == variableId) {
            setValue((com.teldevo.shared.common.model.Value) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setValue(com.teldevo.shared.common.model.Value Value) {
        this.value = Value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null value leaves valueLabel null, so the box gets null text and setCheckBoxValue
        // receives null.
        com.teldevo.shared.common.model.Value value = this.value;
        java.lang.String valueLabel = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (value != null) {
                valueLabel = value.getLabel();
            }
        }
        // The flags are 0x1 after setValue and 0x2 after invalidateAll; each gives a nonzero
        // result with 0x3, so either one triggers both writes.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkBox, valueLabel);
            CheckBoxBindings.setCheckBoxValue(this.checkBox, value);
        }
    }
}

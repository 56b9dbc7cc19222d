/*
 * Binds one Value to a row holding a check box and a label. The label shows the value's label. The
 * check box shows the value's description as its text, and CheckBoxBindings receives the whole
 * Value. setValue stores the value and requests a rebind, and executeBindings reads both strings
 * and writes all three outputs. The Value itself is not observed, so changes inside it appear only
 * after setValue or invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callbacks.objects.CheckBoxBindings;

public class ValueItemBinding2 extends FiltersSaleTypeItemBinding   {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view needs to be found by id; mapBindings locates all three by their binding
     * tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 0x1 means a new value was set and 0x2 a full invalidation. All bits start set until the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ValueItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ValueItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.checkBox.setTag(null);
        this.container.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 58 is the only variable id this binding accepts; any other returns false.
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
        // No listener is registered for the value, which matches the zero local fields given to
        // the base constructor.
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
        java.lang.String valueDescription = null;
        com.teldevo.shared.common.model.Value value = this.value;
        java.lang.String valueLabel = null;

        // Both bits lead to the same updates, so mask 0x3 covers them. A null value leaves both
        // strings null, and those nulls are written to the views.
        if ((dirtyFlags & 0x3L) != 0) {
            if (value != null) {
                // read value.description
                valueDescription = value.getDescription();
                // read value.label
                valueLabel = value.getLabel();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkBox, valueDescription);
            // Receives the Value itself, possibly null, rather than one of its fields.
            CheckBoxBindings.setCheckBoxValue(this.checkBox, value);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, valueLabel);
        }
    }
}

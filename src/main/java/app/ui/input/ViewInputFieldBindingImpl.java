/*
 * Concrete binding for the input-field layout, which declares no variables. It maps the root
 * TextInputLayout and the tiet_input edit text into the base fields. Its dirty flag only records
 * whether a rebind is pending.
 */
package app.ui.input;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.snackbar.R;

public class ViewInputFieldBindingImpl extends ViewInputFieldBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Puts the tiet_input id into slot 1 of the bindings array; slot 0 holds the root layout.
        // This is why the constructor reads the edit text from index 1 and the layout from index
        // 0.
        sViewsWithIds.put(R.id.tiet_input, 1);
    }

    private long mDirtyFlags = -1L;

    public ViewInputFieldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings is asked for 2 slots, matching the root plus the one id-mapped view.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private ViewInputFieldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0]
            , 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[0]
            );
        this.inputLayout.setTag(null);
        setRootTag(roots);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings reports true until
        // executeBindings clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no variables to apply, so running the bindings only resets the dirty flag
            // to zero.
            mDirtyFlags = 0;
        }
    }
}

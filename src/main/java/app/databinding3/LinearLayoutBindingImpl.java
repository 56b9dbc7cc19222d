/*
 * Fills in the message-line binding. The sViewsWithIds table is empty, so mapBindings returns an
 * array with only the root, and that LinearLayout becomes linearLayout. There are no variables or
 * observed fields, so setVariable and onFieldChange always return false, and executeBindings only
 * resets mDirtyFlags. hasPendingBindings is true from construction until that first reset.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import contactform.ContactIds;

/**
 * Binding of contact_form_message_item: no variables; the views are found by id. executeBindings only clears the
 * dirty flag.
 */
public class LinearLayoutBindingImpl extends LinearLayoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 with all bits set, and the constructor's invalidateAll sets it to 1. All later
     * accesses happen under the instance lock.
     */
    private long mDirtyFlags = -1L;

    static {
    }

    public LinearLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 is the array length: only the root, since no child views are mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LinearLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        // linearLayout is the root here, so this clears the root's tag before setRootTag stores
        // the binding on it.
        this.linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which does nothing but clear the flag set above.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

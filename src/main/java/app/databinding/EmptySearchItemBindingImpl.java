/*
 * Binds the empty-search layout, which has no variables and no observed fields, so its binding
 * pass has nothing to set. The constructor maps the view tree into a five-slot array and hands the
 * four id'd views to the parent in the parent's argument order. It then marks itself dirty.
 * executeBindings only clears that flag, and the flag is all that hasPendingBindings reports.
 */
package app.databinding;

import app.resources2.ViewIds;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EmptySearchItemBindingImpl extends EmptySearchItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Every bit starts set, so hasPendingBindings reports true until the constructor's
     * invalidateAll replaces the value with 0x1.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0, not listed
        // here, is the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.tv_heading, 1);
        sViewsWithIds.put(ViewIds.tv_subheading, 2);
        sViewsWithIds.put(ViewIds.b_change_dates, 3);
        sViewsWithIds.put(ViewIds.b_remove_filters, 4);
    }

    public EmptySearchItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EmptySearchItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Per sViewsWithIds, slots 3 and 4 hold the buttons and slots 1 and 2 hold the texts. The
        // parent takes the buttons first, which is why the slots are passed out of order.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[3]
            , (AppCompatButton) bindings[4]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain view tag before setRootTag attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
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
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flag is reset, because no variable exists to write into the views. After the
        // first pass, hasPendingBindings turns false until invalidateAll runs again.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}

/*
 * Connects the savings argument layout's icon, info icon and label to the base class's fields and
 * keeps its FrameLayout root in a private field. Either constructor has the library fill a
 * four-slot array, and the private constructor casts the slots into place and marks the binding
 * dirty. The dirty flag is the only state, set by invalidateAll, read by hasPendingBindings and
 * cleared by executeBindings under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.resources2.ViewIds;
import com.teldevo.ui.views.IconView;

/**
 * Binding of sales_argument_view: no variables; the views are found by id.
 */
public class SavingsIconBindingImpl extends SalesArgumentViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;
    static {
        sIncludes = null;
        // The three ids take slots 1 to 3; slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.savIcon, 1);
        sViewsWithIds.put(ViewIds.savInfoIcon, 2);
        sViewsWithIds.put(ViewIds.savLabel, 3);
    }

    public SavingsIconBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the root plus the three mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /** The mapper's form for the layout inflated as several roots (merge): the first root is the binding's root. */
    public SavingsIconBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        // Only the first root becomes the binding's root, while mapBindings searches every root in
        // the array for the mapped ids.
        this(bindingComponent, root[0], ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SavingsIconBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (IconView) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (AppCompatTextView) bindings[3]
            );
        // Slot 0 is cast to FrameLayout, so a root of any other type makes construction throw
        // ClassCastException.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty, so the first scheduled pass runs and clears the flag.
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
        // With no variables, every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view changes; only the flag is reset, so hasPendingBindings turns false.
            dirtyFlags = 0;
        }
    }
}

/*
 * Concrete IconTextBinding2 for a row whose icon and title are found by ID inside a LinearLayout
 * root at slot 0. It has no variables: setVariable returns false for every id. executeBindings
 * only clears the single dirty bit that invalidateAll sets in the constructor.
 */
package app.databinding;

import app.resources2.ViewIds;

import android.view.View;

public class IconTitleRowBinding extends IconTextBinding2 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.hiIcon, 1);
        sViewsWithIds.put(ViewIds.hiTitle, 2);
    }

    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout container;

    private long mDirtyFlags = -1L;

    public IconTitleRowBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Three slots: the root at 0, the icon at 1 and the title at 2.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IconTitleRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.teldevo.ui.views.IconView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        // The root container's tag is reset to null.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit this binding uses, so it is assigned outright.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Becomes false only after executeBindings has cleared the bit.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = false;
            // No variables, so every id is rejected.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so the pass just marks itself done.
            mDirtyFlags = 0;
        }
    }
}

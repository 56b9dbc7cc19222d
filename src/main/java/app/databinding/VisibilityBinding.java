/*
 * Binds a section's visibility. The visible variable decides whether both the title and the
 * RecyclerView are shown or removed, while the container is left as it is. setVisible records bit
 * 0x1 and invalidateAll sets 0x2. executeBindings applies the result whenever either bit is
 * pending.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class VisibilityBinding extends RecyclerSectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public VisibilityBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots with no id table: 0 is the container (the root), 1 the title and 2 the
        // recycler.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private VisibilityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.container.setTag(null);
        this.recycler.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full refresh bit. On the first bind, an unset visible hides both views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 29 is accepted; setVisible reports the same id through notifyPropertyChanged.
        if (29 == variableId) {
            setVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisible(java.lang.Boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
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
        // visible != null ? visible : false
        boolean visibleJavaLangBooleanBoxedFalse = false;
        java.lang.Boolean visible = this.visible;
        int recyclerVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // The unboxing avoids a NullPointerException when no value has been set.
                visibleJavaLangBooleanBoxedFalse = ViewDataBinding.safeUnbox(visible);
            if((dirtyFlags & 0x3L) != 0) {
                if(visibleJavaLangBooleanBoxedFalse) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // Example: setVisible(true) sets 0x1, so the next pass gives View.VISIBLE.
                // setVisible(null) gives View.GONE, which also removes both views from the
                // container's layout.
                recyclerVisibility = ((visibleJavaLangBooleanBoxedFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The title and the list always receive the same visibility value.
            this.recycler.setVisibility(recyclerVisibility);
            this.title.setVisibility(recyclerVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): visible
        flag 1 (0x2L): null
    flag mapping end*/
}

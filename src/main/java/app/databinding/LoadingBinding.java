/*
 * Binds a loading layout whose LinearLayout root holds a LoadingDotsView and a progress text view.
 * The static id table lets mapBindings find those two children, which are passed to the
 * superclass. There are no variables, so the binding cycle only sets and clears a dirty flag.
 */
package app.databinding;

import app.resources2.ViewIds;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldevo.shared.view.android.LoadingDotsView;

public class LoadingBinding extends ViewGalleryProgressBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.vgpiLoader, 1);
        sViewsWithIds.put(ViewIds.tv_progress, 2);
    }

    private long mDirtyFlags = -1L;
    private final LinearLayout root;

    public LoadingBinding(DataBindingComponent bindingComponent, View root) {

        // Count 3 matches the root plus the two ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));

    }

    private LoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order, so the slot 2 text
        // view comes before the slot 1 loader.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[2], (LoadingDotsView) bindings[1] );

        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // no static variables
        return false;
    }
}

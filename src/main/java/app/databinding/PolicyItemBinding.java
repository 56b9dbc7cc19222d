/*
 * Concrete binding for a policy row made of an icon and a label inside a LinearLayout. It declares
 * no variables or expressions, so executeBindings only clears the dirty flag. The constructor's
 * mapBindings call finds the three views and passes them to IconViewBinding.
 */
package app.databinding;

import app.resources2.ViewIds;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldevo.ui.views.IconView;

public class PolicyItemBinding extends IconViewBinding {
    
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * The icon and label ids fill slots 1 and 2; slot 0 is the root container.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    
    static {
        PolicyItemBinding.viewIds.put(ViewIds.poliIcon, 1);
        PolicyItemBinding.viewIds.put(ViewIds.poliLabel, 2);
    }
    
    private long dirtyFlags = -1;
    
    public PolicyItemBinding(final DataBindingComponent bindingComponent, final View root) {
        // Three slots: the root in slot 0, the icon in slot 1 and the label in slot 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, PolicyItemBinding.includedLayouts, PolicyItemBinding.viewIds));
    }
    
    private PolicyItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (IconView) bindings[1], (AppCompatTextView) bindings[2]);
        // The root container is the only view whose tag is cleared.
        this.container.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, as a full invalidation is the only state there is to track.
            this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // No variables, so every id is rejected.
        return false;
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}

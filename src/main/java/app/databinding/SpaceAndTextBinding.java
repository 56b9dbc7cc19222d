/*
 * Binds a layout whose roots arrive as an array, holding a Space, an icon and a label, without
 * binding any data. The constructor maps views across all the roots, passes the icon and label to
 * MapMarkerTooltipBinding2 and keeps the Space itself. executeBindings only clears the dirty flag
 * that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

public class SpaceAndTextBinding extends MapMarkerTooltipBinding2 {
    
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Null because all three views are found without an id table.
     */
    private static final SparseIntArray viewIds = null;
    
    private final Space space;
    private long dirtyFlags = -1;
    
    public SpaceAndTextBinding(final DataBindingComponent bindingComponent, final View[] roots) {
        // mapBindings walks every root, not only the first, to fill the three slots.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 3, includedLayouts, viewIds));
    }
    
    private SpaceAndTextBinding(final DataBindingComponent bindingComponent, final View[] roots, final Object[] bindings) {
        // Only the first root is passed to the superclass as its root view.
        super(bindingComponent, roots[0], 0, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2]);
        this.icon.setTag(null);
        this.space = (Space) bindings[0];
        this.space.setTag(null);
        this.label.setTag(null);
        // Tags every root with this binding, not only roots[0].
        this.setRootTag(roots);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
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
        // There are no expressions, so this only clears the flag that invalidateAll set.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}

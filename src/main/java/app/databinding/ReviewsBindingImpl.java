/*
 * Binding for a frame layout that holds one text view, with no variables and nothing to bind. The
 * text view found through the viewIds table goes to the parent class as its field, and the root
 * frame is kept locally. executeBindings only resets the dirty flag, so hasPendingBindings reports
 * false after the first pass.
 */
package app.databinding;

import app.resources2.ViewIds;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ReviewsBindingImpl extends ReviewBookingFooterBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Puts the view with id tv_more_reviews in slot 1; slot 0 holds the root.
        viewIds.put(ViewIds.tv_more_reviews, 1);
    }
    private final android.widget.FrameLayout rootLayout;
    // bit 0: full rebind requested
    private long dirtyFlags = -1L;

    public ReviewsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots, matching the root and the one mapped text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIds));
    }

    private ReviewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit exists, and the empty executeBindings clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, because no variables exist for this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}

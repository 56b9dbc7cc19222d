/*
 * Concrete binding for a layout with a title, an items container and a ComposeView, and with no
 * bound variables. The constructor maps the views to slots through the viewIds table, passes three
 * of them to the parent class and keeps the root itself. executeBindings only clears the dirty
 * flag, because there is nothing to write.
 */
package app.databinding;

import app.resources2.ViewIds;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class OfferPriceBindingImpl extends OfferUnitCardInfoBinding2 {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Each view id is paired with its slot in the bindings array; slot 0 is the root, which
        // needs no entry here.
        viewIds.put(ViewIds.oucivTitle, 1);
        viewIds.put(ViewIds.oucivItemsContainer, 2);
        viewIds.put(ViewIds.oucivPrice, 3);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout3;
    // bit 0: full rebind requested
    private long dirtyFlags = -1L;

    public OfferPriceBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }

    private OfferPriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[2], (androidx.compose.ui.platform.ComposeView) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.rootLayout3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit serves as the full-rebind flag, because no variable exists that would
            // need its own bit.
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
        // No variable id is accepted, so every call reports false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing still matters: hasPendingBindings reads this flag, which starts at -1, so the
        // binding reports pending work until the first pass.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}

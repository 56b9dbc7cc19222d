/*
 * Binds a card-style list item layout that declares no variables and no binding expressions, so it
 * only maps its views and tracks whether the first pass has run. The constructor hands the mapped
 * views to the base class and calls invalidateAll. The first executeBindings just clears the flag,
 * after which hasPendingBindings reports false.
 */
package app.databinding;

import app.resources2.ViewIds;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldevo.ui.components.cards.offer.OfferCardMediaView;
import com.teldevo.ui.components.cards.offer.OfferUnitCardInfoView;

public class OfferCardBinding extends OfferUnitListItemBinding {

    private long dirtyFlags = -1;

    private static final IncludedLayouts includes = null;
    /**
     * The four card parts are found by id and placed in slots 1 to 4; slot 0 is the root card
     * view.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {

        viewIds.put(ViewIds.ouliCard, 1);
        viewIds.put(ViewIds.ouliCardContainer, 2);
        viewIds.put(ViewIds.ouliCardInfo, 3);
        viewIds.put(ViewIds.ouliCardMedia, 4);
    }

    public OfferCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    private OfferCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,

                (com.google.android.material.card.MaterialCardView) bindings[1],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[2],
                (OfferUnitCardInfoView) bindings[3],
                (OfferCardMediaView) bindings[4],
                (com.google.android.material.card.MaterialCardView) bindings[0]);
        this.cardContainer.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The single bit 0x1 is the only pending state this binding ever has.
            dirtyFlags = 0x1;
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
    public boolean setVariable(int variableId, Object variable) {
        // No variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply; clearing the flag is what ends the pending state.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}

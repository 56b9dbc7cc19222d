/*
 * Binds a search list offer item whose root is a FrameLayout. It locates seven views, passes six
 * of them to the superclass fields, and hides the gallery's share button on each full refresh. No
 * variables or observables exist, so invalidateAll's 0x1 bit is the only thing that makes
 * executeBindings do work.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SloiOfferBinding extends SearchListOfferItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices 2 to 6 come from view ids. Indices 0 (the root) and 1 (the gallery) are not
        // listed; they are the views whose tags the constructor clears.
        sViewsWithIds.put(app.resources2.ViewIds.sloiSelectionContainer, 2);
        sViewsWithIds.put(app.resources2.ViewIds.sloiSelectionLabel, 3);
        sViewsWithIds.put(app.resources2.ViewIds.sloiOffer, 4);
        sViewsWithIds.put(app.resources2.ViewIds.sloiContentContainer, 5);
        sViewsWithIds.put(app.resources2.ViewIds.sloiOfferInfo, 6);
    }
    private final android.widget.FrameLayout container2;

    public SloiOfferBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots, indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SloiOfferBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass names do not match the layout ids. topCard is index 4, bottomCard is the
        // selection container at 2, and sloiSelectionLabel is the selection label at 3.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (com.teldevo.ui.components.cards.offer.OfferCardGalleryView) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (com.teldevo.ui.components.cards.offer.OfferCardInfoSerpView) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.container2 = (android.widget.FrameLayout) bindings[0];
        this.container2.setTag(null);
        // Tags are cleared only for the root and the gallery, the one child view with a bound
        // expression.
        this.gallery.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Runs on the first bind and after each invalidateAll. The value is the constant false, so
        // no other change needs to reapply it.
        if ((dirtyFlags & 0x1L) != 0) {
            this.gallery.setShareButtonVisibility(false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

/*
 * Concrete binding for the inline offers item, which has views but no variables or expressions, so
 * its update cycle only clears a dirty flag. The public constructor lets mapBindings locate the
 * views, with slot 0 for the root and slots 1 to 4 found by id. The private constructor casts each
 * slot into the parent's fields, tags the root and forces a first rebind. setVariable and
 * onFieldChange always return false because nothing is bound.
 */
package app.databinding;

import app.resources2.ViewIds;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.teldevo.ui.components.cards.offer.OfferCardInfoView;
import com.teldevo.ui.components.cards.offer.OfferCardMediaView;

public class InlineOffersItemBindingImpl extends InlineOffersItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot in the array mapBindings fills, and the private constructor casts
        // by these slot numbers; for example, container_content lands in slot 2.
        sViewsWithIds.put(ViewIds.cv_offer, 1);
        sViewsWithIds.put(ViewIds.container_content, 2);
        sViewsWithIds.put(ViewIds.v_offer_card_media, 3);
        sViewsWithIds.put(ViewIds.v_offer_info, 4);
    }

    public InlineOffersItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is the array length: slot 0 for the root plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private InlineOffersItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: slot 2 (container_content, a LinearLayout)
        // becomes the container field, and slot 0, the root FrameLayout, becomes contentContainer.
        // The local field count is 0 because nothing is observed.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (MaterialCardView) bindings[1]
            , (OfferCardMediaView) bindings[3]
            , (OfferCardInfoView) bindings[4]
            , (FrameLayout) bindings[0]
            );
        // Clears the layout tag on the root; setRootTag then stores this binding on the root so it
        // can be looked up from the view.
        this.contentContainer.setTag(null);
        setRootTag(root);
        // Starts the binding as dirty so the first executeBindings runs, even though that pass
        // only resets the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit exists here, and it replaces the all-ones start
                // value set by the field initializer.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use, so a concurrent update is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables, so every id is rejected.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view is written; the pass only acknowledges the pending rebind by zeroing the flags,
        // after which hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts at all ones so the binding reads as pending until the constructor's invalidateAll
     * narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}

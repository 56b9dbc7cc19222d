/*
 * Wraps an inflated offer card for the map list. The card, indicator, media and info views are
 * found by id into slots 1 to 4 and passed to the base class, and the root in slot 0 has its
 * binding tag cleared. Because nothing is bound, the dirty flag only records whether a pass is
 * pending: invalidateAll sets it to 0x1 and executeBindings clears it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.ViewIds;

import com.google.android.material.card.MaterialCardView;
import com.teldevo.ui.components.cards.offer.OfferCardInfoView;
import com.teldevo.ui.components.cards.offer.OfferCardMediaView;

/**
 * Binding of map_list_item. The layout declares no variables; the card, the indicator, the media and
 * the info view are found by id, so executeBindings only clears the dirty flag.
 */
public class MapListItemBindingImpl extends MapListItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to the slot whose cast in the constructor must match that view's type;
        // moving an id to another slot without changing the cast fails with a ClassCastException
        // at construction.
        sViewsWithIds.put(ViewIds.cv_offer, 1);
        sViewsWithIds.put(ViewIds.v_indicator, 2);
        sViewsWithIds.put(ViewIds.v_offer_card_media, 3);
        sViewsWithIds.put(ViewIds.v_offer_info, 4);
    }
    private long mDirtyFlags = -1L;

    public MapListItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MapListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[1]
            , (View) bindings[2]
            , (OfferCardMediaView) bindings[3]
            , (OfferCardInfoView) bindings[4]
            );
        // Slot 0 is the root; its layout tag is cleared once the binding is made.
        ((View) bindings[0]).setTag(null);
        // The four child views are found by id, so the root is the only view whose tag needs
        // clearing.
        setRootTag(root);
        // Runs last, so hasPendingBindings is true until the first pass, even though that pass
        // binds nothing.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

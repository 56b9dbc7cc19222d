/*
 * Shows or hides parts of an offer's info block from three boolean settings. Each setter stores
 * its value, sets its own dirty bit under the lock and asks for a rebind. executeBindings takes
 * and clears the bits, then updates only the views whose bit, or the full-rebind bit, is set. The
 * constructor's invalidateAll sets the full-rebind bit, so the first pass applies all three
 * settings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldevo.R;
import com.teldevo.ui.views.cards.OfferCardRatingsView;

/**
 * Binding of offer_card_info_details_view. The three flags show or hide the ratings (showRating),
 * the price text and its compose slot (showPrice) and the badge icon (showBadge). Bits 0x1, 0x2
 * and 0x4 mark the flags and 0x8 marks invalidateAll.
 */
public class OfferCardBindingImpl2 extends OfferCardInfoBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The location text has an id but no binding tag, so it fills slot 9 and, unlike slots 1
        // to 8, its tag is not cleared below.
        sViewsWithIds.put(R.id.locationText, 9);
    }
    private long mDirtyFlags = -1L;

    public OfferCardBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root; slots 1 to 8 are found by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private OfferCardBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the settings are plain booleans, so there is nothing observable to
        // register and onFieldChange has no slot to handle.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[1]
            , (Barrier) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (ComposeView) bindings[7]
            , (OfferCardRatingsView) bindings[8]
            , (AppCompatTextView) bindings[9]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.button.setTag(null);
        this.barrier.setTag(null);
        this.icon.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.composeView.setTag(null);
        this.ratingsView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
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
    public void setShowRating(boolean ShowRating) {
        // Stored before the bit is set, so the pass that sees the bit reads this value or a later
        // one.
        this.showRating = ShowRating;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setShowPrice(boolean ShowPrice) {
        this.showPrice = ShowPrice;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setShowBadge(boolean ShowBadge) {
        this.showBadge = ShowBadge;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter called during the pass leaves its bit
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x9 is the rating bit or the full-rebind bit. After only setShowPrice(false) the flags
        // are 0x2, so this check and the badge check fail and only the price views are set to
        // GONE.
        if ((dirtyFlags & 0x9L) != 0) {
            this.ratingsView.setVisibility(showRating ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The price text and the compose slot share one visibility, so a single flag shows or
            // hides both.
            int priceVisibility = showPrice ? View.VISIBLE : View.GONE;
            this.priceText.setVisibility(priceVisibility);
            this.composeView.setVisibility(priceVisibility);
        }
        // 0xc is the badge bit 0x4 or the full-rebind bit 0x8.
        if ((dirtyFlags & 0xcL) != 0) {
            this.icon.setVisibility(showBadge ? View.VISIBLE : View.GONE);
        }
    }
}

/*
 * Binds a comparison offer card with three included highlight rows. mapBindings fills 19 slots,
 * the includes become three row bindings that the constructor registers as contained, and the
 * other views go to the base class with their tags cleared. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each repeat their work on all three rows, so the card
 * counts as pending while any row is. The card's own flags are shared under the object's lock, but
 * executeBindings clears them and runs the rows without reading them.
 */
package app.databinding;

import app.resources2.LayoutIds;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.teldevo.ui.views.buttons.HeartToggleButton;
import com.teldevo.ui.views.cards.OfferCardRatingsView;

/**
 * Binding of offer_card_comparison: the comparison card with three included highlight_item rows.
 * It declares no variables; OfferCardDelegate fills the views, so a pass only runs the rows.
 */
public class OfferCardBinding2 extends OfferCardComparisonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 19 slots: the root (0), the rows' container (1), the three rows (2 to 4) and the card's
        // views (5 to 18), all found by their binding_N tags.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // All three includes sit inside slot 1, the LinearLayout, and fill slots 2 to 4 in the
        // order listed.
        sIncludes.setIncludes(1
            , new String[] {"highlight_item", "highlight_item", "highlight_item"}
            , new int[] {2, 3, 4}
            , new int[] {LayoutIds.highlight_item,
                LayoutIds.highlight_item,
                LayoutIds.highlight_item});
        // No view is looked up by id; each view is found through its binding tag.
        sViewsWithIds = null;
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public OfferCardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private OfferCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields: the three row bindings, ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (ImageView) bindings[7]
            , (AppCompatButton) bindings[8]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[10]
            , (IconTextBinding2) bindings[2]
            , (IconTextBinding2) bindings[3]
            , (IconTextBinding2) bindings[4]
            , (ImageView) bindings[11]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[13]
            , (ComposeView) bindings[14]
            , (OfferCardRatingsView) bindings[15]
            , (AppCompatTextView) bindings[16]
            , (AppCompatTextView) bindings[17]
            , (HeartToggleButton) bindings[18]
            );
        // The root and the rows' container are not passed to super, so they are kept here.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.thumbnailImage.setTag(null);
        this.favoriteButton.setTag(null);
        this.priceText.setTag(null);
        this.priceLabel.setTag(null);
        this.badgeImage.setTag(null);
        this.ratingText.setTag(null);
        this.reviewText.setTag(null);
        this.composeContainer.setTag(null);
        this.ratingsView.setTag(null);
        this.distanceText.setTag(null);
        this.priceValueText.setTag(null);
        this.heartButton.setTag(null);
        // Marking each row as contained ties it to this binding, so the rows are rebound as part
        // of the card's pass.
        setContainedBinding(this.firstRow);
        setContainedBinding(this.secondRow);
        setContainedBinding(this.thirdRow);
        setRootTag(root);
        // The field initializer for mDirtyFlags runs right after super returns and before this
        // body, so the 0x8 set here is not overwritten.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Each row is invalidated too, so a full rebind of the card also redraws the rows'
        // content.
        firstRow.invalidateAll();
        secondRow.invalidateAll();
        thirdRow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The rows are checked after the lock is released. The card reports pending work while any
        // row still has some.
        if (firstRow.hasPendingBindings()) {
            return true;
        }
        if (secondRow.hasPendingBindings()) {
            return true;
        }
        if (thirdRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The rows get the same owner, so any lifecycle-aware data they observe follows the card's
        // lifecycle.
        firstRow.setLifecycleOwner(lifecycleOwner);
        secondRow.setLifecycleOwner(lifecycleOwner);
        thirdRow.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRow((IconTextBinding2) object, fieldId, 0x1L);
            case 1 :
                return onChangeRow((IconTextBinding2) object, fieldId, 0x2L);
            case 2 :
                return onChangeRow((IconTextBinding2) object, fieldId, 0x4L);
        }
        // A slot outside 0 to 2 is not handled, so no rebind is scheduled for it.
        return false;
    }
    /**
     * Field id 0 is a whole-row change: it ORs in that row's bit (0x1, 0x2 or 0x4) and returns
     * true so a rebind is scheduled. Any other field id is ignored.
     */
    private boolean onChangeRow(IconTextBinding2 row, int fieldId, long flag) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared without being read: nothing on the card itself is bound, so every
        // pass just runs the three rows.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(firstRow);
        executeBindingsOn(secondRow);
        executeBindingsOn(thirdRow);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): firstRow
        flag 1 (0x2L): secondRow
        flag 2 (0x4L): thirdRow
        flag 3 (0x8L): one-time bindings
    flag mapping end*/
}

/*
 * Binds a wish list card. The title shows an offer-count string built from a string resource and
 * the result's total count, and the subtitle shows the result's label. Of the thirteen located
 * views, only the root, title and subtitle take part in binding. The rest are image, card,
 * guideline, barrier and share views, passed to the superclass for direct use. setWishListResult
 * sets bit 0x1, invalidateAll sets 0x2, and executeBindings recomputes both texts when either bit
 * is pending.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class WishListCountBinding extends PelriRelItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices 3 to 12 are found by view id. Indices 0 to 2 are the root and the two text
        // views, whose tags the constructor clears.
        sViewsWithIds.put(app.resources2.ViewIds.iv_image, 3);
        sViewsWithIds.put(app.resources2.ViewIds.iv_one_image, 4);
        sViewsWithIds.put(app.resources2.ViewIds.iv_three_images, 5);
        sViewsWithIds.put(app.resources2.ViewIds.iv_img_1, 6);
        sViewsWithIds.put(app.resources2.ViewIds.iv_img_2, 7);
        sViewsWithIds.put(app.resources2.ViewIds.iv_img_3, 8);
        sViewsWithIds.put(app.resources2.ViewIds.g_vertical, 9);
        sViewsWithIds.put(app.resources2.ViewIds.g_horizontal, 10);
        sViewsWithIds.put(app.resources2.ViewIds.ib_share, 11);
        sViewsWithIds.put(app.resources2.ViewIds.barrier_share, 12);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WishListCountBinding(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots, indices 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private WishListCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the result is not registered as an observable, so changes inside it
        // are not shown until setWishListResult is called again.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full refresh bit, covered together with the result bit by the 0x3 mask.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only id 30 is accepted, and it is forwarded to setWishListResult.
        if (30 == variableId) {
            setWishListResult((com.teldevo.shared.common.model.WishListResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWishListResult(com.teldevo.shared.common.model.WishListResult WishListResult) {
        // Stored without registration, so onFieldChange never fires for it and always returns
        // false.
        this.wishListResult = WishListResult;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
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
        boolean wishListResultJavaLangObjectNull = false;
        int wishListResultTotalCount = 0;
        com.teldevo.shared.common.model.WishListResult wishListResult = this.wishListResult;
        java.lang.String wishListResultLabel = null;
        java.lang.String wishListResultOfferCount = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // The flag holds true when the result is non-null.
                wishListResultJavaLangObjectNull = (wishListResult) != (null);
            // A null result leaves the total count at 0 and the label null, so the title is still
            // formatted with 0 and the subtitle gets null.
            if (wishListResultJavaLangObjectNull) {
                    wishListResultTotalCount = wishListResult.getTotalCount();
                    wishListResultLabel = wishListResult.getLabel();
            }
            // The format string is read from the title's resources on each pass, so it follows the
            // current configuration.
            wishListResultOfferCount = app.search.util.BrandNameHelper.format(titleText.getResources().getString(app.resources.StringResourceIds.app_multi_wishlist_offer_count), wishListResultTotalCount);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Both texts are set together because they depend on the same bits.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, wishListResultOfferCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, wishListResultLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): wishListResult
        flag 1 (0x2L): null
    flag mapping end*/
}

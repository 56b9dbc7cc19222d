/*
 * Binds the offer card gallery header layout, which has no variables, to OfferCardGalleryBinding.
 * mapBindings fills eight slots. Slot 0 is the ConstraintLayout root, and slots 1 to 7 are found
 * by id: the pager, page indicator, date range label, share button, wishlist button and two sales
 * argument views. The constructor passes the views to the parent in the order it expects, which
 * differs from the slot order, and then runs invalidateAll. Since nothing is bound,
 * executeBindings only clears the dirty flag.
 */
package app.databinding;

import app.resources2.ViewIds;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.teldevo.ui.views.buttons.HeartToggleButton;
import com.teldevo.ui.views.cards.SalesArgumentView;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class GalleryHeaderBinding extends OfferCardGalleryBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(ViewIds.vp_gallery, 1);
        viewIdIndexes.put(ViewIds.spi_indicator, 2);
        viewIdIndexes.put(ViewIds.tv_date_range_label, 3);
        viewIdIndexes.put(ViewIds.ib_share, 4);
        viewIdIndexes.put(ViewIds.b_wishlist_action, 5);
        viewIdIndexes.put(ViewIds.sav_first_sales_argument, 6);
        viewIdIndexes.put(ViewIds.sav_second_sales_argument, 7);
    }

    private final ConstraintLayout rootLayout;

    /**
     * Any nonzero value makes hasPendingBindings return true; executeBindings sets it back to
     * zero.
     */
    private long dirtyFlags = -1L;

    public GalleryHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts,
                viewIdIndexes));
    }

    private GalleryHeaderBinding(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // The casts follow the parent constructor's parameter list, not slot numbers: the wishlist
        // button at slot 5 comes first and the pager at slot 1 comes last.
        super(bindingComponent, root, 0, (HeartToggleButton) bindings[5],
                (AppCompatImageButton) bindings[4], (SalesArgumentView) bindings[6],
                (SalesArgumentView) bindings[7], (ScrollingPagerIndicator) bindings[2],
                (AppCompatTextView) bindings[3], (ViewPager2) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the binding tag that mapBindings used to locate the root.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}

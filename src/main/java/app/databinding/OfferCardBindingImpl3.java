/*
 * Binds an offer-card info layout. The constructor maps eight views, hands a barrier, a location
 * icon and text, a ComposeView, summary and title texts and a ratings view to the superclass, and
 * keeps the root ConstraintLayout privately. With no variables or observed fields, setVariable and
 * onFieldChange always return false, and executeBindings only clears the flags, so the binding
 * itself never writes view content.
 */
package app.databinding;

import app.resources2.ViewIds;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldevo.ui.views.cards.OfferCardRatingsView;

public class OfferCardBindingImpl3 extends OfferCardInfoViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.tv_short_summary, 1);
        sViewsWithIds.put(ViewIds.tv_title, 2);
        sViewsWithIds.put(ViewIds.v_ratings, 3);
        sViewsWithIds.put(ViewIds.iv_location_icon, 4);
        sViewsWithIds.put(ViewIds.tv_location, 5);
        sViewsWithIds.put(ViewIds.br_location, 6);
        sViewsWithIds.put(ViewIds.ocivPrice, 7);
    }

    public OfferCardBindingImpl3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private OfferCardBindingImpl3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the barrier comes from
        // slot 6, the icon from 4, the ComposeView from 7, the location text from 5, the summary
        // from 1, the title from 2 and the ratings view from 3.
        super(bindingComponent, root, 0, (Barrier) bindings[6], (AppCompatImageView) bindings[4], (ComposeView) bindings[7], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2], (OfferCardRatingsView) bindings[3]);
        rootLayout = ((ConstraintLayout) bindings[0]);
        // The root's plain tag is cleared before setRootTag attaches this binding to the root.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses; the rebind that invalidateAll requests clears
            // it again.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;

    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

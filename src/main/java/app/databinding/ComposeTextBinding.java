/*
 * Binds a layout with several root views to the Compose view and three text views that
 * OfferRatingsBinding exposes. It has no bindable variables, so nothing is ever written to those
 * views here. The public constructor collects four views from the roots, and the private one casts
 * them into the superclass's order, clears their lookup tags, tags the roots and schedules a first
 * pass. The one dirty bit only records that a pass is pending, and executeBindings just clears it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ComposeTextBinding extends OfferRatingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    public ComposeTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings fills a four-slot array from views tagged in the layout; both lookup tables
        // are null, so no view is found by id.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    private ComposeTextBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Index 3 is passed before index 2, so the superclass argument order, not the array order,
        // decides which text view lands in which field.
        super(bindingComponent, roots[0], 0
            , (androidx.compose.ui.platform.ComposeView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.rbRating.setTag(null);
        this.tvRatingLabel.setTag(null);
        this.ratingText.setTag(null);
        this.tvRatingCount.setTag(null);
        setRootTag(roots);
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // No variables, so every id is rejected.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

/*
 * Binds a review list row whose only bound part is the included ratings layout. mapBindings
 * creates the included binding into slot 1, and the constructor makes this row its containing
 * binding. Each pass on the row clears the row's flags and runs the header's pending bindings.
 * Since the row accepts no variables, the header's rating is not set by this row.
 */
package app.databinding;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a review list item. It has no variables of its own; it only forwards invalidation,
 * lifecycle and execution to the included ratings binding "header".
 */
public class ReviewListItemBindingImpl extends ReviewListItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the ten binding slots. The entry records that the view in slot 0 includes
        // review_list_ratings_view, whose binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"review_list_ratings_view"},
            new int[] {1},
            new int[] {LayoutIds.review_list_ratings_view});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 9 are plain views found by id. Only the root in slot 0 is tagged, and the
        // constructor clears that tag.
        sViewsWithIds.put(ViewIds.rliVerticalBarrier, 2);
        sViewsWithIds.put(ViewIds.rliBarrier, 3);
        sViewsWithIds.put(ViewIds.ivPartnerLogo, 4);
        sViewsWithIds.put(ViewIds.rliReviewLabel, 5);
        sViewsWithIds.put(ViewIds.rliReviewedIcon, 6);
        sViewsWithIds.put(ViewIds.rliReviewedLabel, 7);
        sViewsWithIds.put(ViewIds.rliTranslateButton, 8);
        sViewsWithIds.put(ViewIds.rliIndicatorContainer, 9);
    }

    public ReviewListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ReviewListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[9]
            , (ReviewListRatingsBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.teldevo.ui.views.IconView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.constraintlayout.widget.Barrier) bindings[2]
            );
        this.container.setTag(null);
        // Makes this row the containing binding of header, so header's rebinds run through this
        // row's executeBindings.
        setContainedBinding(this.header);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The header is invalidated too, so a full rebind of the row also refreshes the ratings.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the header counts as pending for the row.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // This layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner, so it observes with the same lifecycle as the row.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the header binding, passed here as a ReviewListRatingsBinding.
                return onChangeBadge((ReviewListRatingsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBadge(ReviewListRatingsBinding Badge, int fieldId) {
        // Only field id 0 sets bit 0x1. Other ids return false and request nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flags are cleared without being read, because the row itself writes no view. Only
        // the header's pending work is run.
        executeBindingsOn(header);
    }
    /**
     * Guarded by synchronized(this). invalidateAll sets 0x2 and onChangeBadge ORs in 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Builds the offer card info binding from an inflated view tree and tracks whether a binding pass
 * is pending. The public constructor has ViewDataBinding.mapBindings walk the tree and fill a
 * seven-slot array: slot 0 holds the root, and slots 1 to 6 hold the views whose ids appear in the
 * static id table. The private constructor casts those slots into the base class fields. The
 * layout has no variables, so the dirty flag only records that a first pass is due, and
 * executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.resources2.ViewIds;
import com.teldevo.R;
import com.teldevo.ui.views.cards.OfferCardRatingsView;

/**
 * Binding of offer_card_info_serp_view: no variables; the views are found by id.
 */
public class OfferCardSerpBindingImpl extends OfferCardSerpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set; the constructor's call to invalidateAll narrows it to 0x1 before
     * any binding pass runs.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot in the array that mapBindings returns, so these
        // slot numbers must match the indices the private constructor reads.
        sViewsWithIds.put(R.id.summaryText, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(ViewIds.v_ratings, 3);
        sViewsWithIds.put(R.id.locationText, 4);
        sViewsWithIds.put(ViewIds.ocisvCheckboxCompare, 5);
        sViewsWithIds.put(R.id.priceCompose, 6);
    }

    public OfferCardSerpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OfferCardSerpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed up means no observable fields are watched, which is why onFieldChange
        // returns false. A slot whose view is not of the expected type throws ClassCastException
        // here.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (OfferCardRatingsView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatCheckBox) bindings[5]
            , (ComposeView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout's binding tag on the root once the root has been mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules executeBindings, so hasPendingBindings reports
        // true until that first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variable ids, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}

/*
 * Binds the reviews layout: a coordinator root, a content linear layout that includes a ratings
 * summary layout, and fourteen more views found by id. The included ratings binding is registered
 * as a contained binding. Invalidation, pending checks, the lifecycle owner and executeBindings
 * are forwarded to it, and its changes come back through onFieldChange. This binding has no
 * variables of its own.
 */
package app.databinding;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ReviewsBinding extends ReviewsBindingBase {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewIdMap;

    static {
        // 17 slots: 0 is the root, 1 the content layout, 2 the included ratings layout, and 3 to
        // 16 the ids mapped below.
        includedLayouts = new ViewDataBinding.IncludedLayouts(17);
        // The layout in slot 1 includes details_item_ratings_view, whose binding lands in slot 2.
        includedLayouts.setIncludes(1,
            new String[]{"details_item_ratings_view"},
            new int[]{2},
            new int[]{LayoutIds.details_item_ratings_view});
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(ViewIds.sv_content, 3);
        viewIdMap.put(ViewIds.rv_meta_reviews, 4);
        viewIdMap.put(ViewIds.raReviewCountLayout, 5);
        viewIdMap.put(ViewIds.tv_written_review_count, 6);
        viewIdMap.put(ViewIds.iv_info, 7);
        viewIdMap.put(ViewIds.raTranslateContainerButton, 8);
        viewIdMap.put(ViewIds.raTranslateButton, 9);
        viewIdMap.put(ViewIds.tv_powered_by_google, 10);
        viewIdMap.put(ViewIds.divider_translation_button, 11);
        viewIdMap.put(ViewIds.raReviewsRecycler, 12);
        viewIdMap.put(ViewIds.raLoaderLayout, 13);
        viewIdMap.put(ViewIds.raErrorView, 14);
        viewIdMap.put(ViewIds.appbar, 15);
        viewIdMap.put(ViewIds.toolbar, 16);
    }

    private final CoordinatorLayout rootLayout;
    private long dirtyFlags = -1;

    public ReviewsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includedLayouts, viewIdMap));
    }

    private ReviewsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves the observed field used for the contained ratings binding.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.teldevo.ui.views.ErrorView) bindings[14]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (app.databinding.RatingSummaryBaseBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.teldevo.ui.views.containers.ObservableNestedScrollView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
        );
        this.contentLayout.setTag(null);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the child binding, so its property changes arrive in onFieldChange under local
        // field id 0.
        setContainedBinding(this.ratingsViewBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // Also invalidates the child, so the included layout refreshes together with this one.
        ratingsViewBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the child counts as pending for this binding too.
        if (ratingsViewBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same lifecycle owner.
        ratingsViewBinding.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChildBindingChanged(RatingSummaryBaseBinding childBinding, int fieldId) {
        switch (fieldId) {
            // Field id 0 from the child sets bit 0x1 and returns true so a rebind is requested.
            case 0 :
                synchronized (this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChildBindingChanged((RatingSummaryBaseBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs the child's pending bindings after clearing this binding's flags; this binding
        // writes no views itself.
        executeBindingsOn(ratingsViewBinding);
    }
}

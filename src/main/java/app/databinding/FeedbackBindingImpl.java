/*
 * Binds a feedback layout whose root is a ViewFlipper. It locates thirteen views and exposes them
 * through the superclass fields, and on its first binding pass it fills the title and thank-you
 * texts with resource strings run through BrandNameHelper.normalize. It observes no variables or
 * fields, so invalidateAll is the only place shown that sets the dirty bit. Once executeBindings
 * clears that bit, hasPendingBindings reports false until invalidateAll is called again.
 */
package app.databinding;

import app.resources2.ViewIds;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources.StringResourceIds;
import app.search.util.BrandNameHelper;

public class FeedbackBindingImpl extends FeedbackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll
     * narrows it to the single 0x1 bit.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Views found by id go into slots 3 to 12 of the 13-slot bindings array; slots 0 to 2 hold
        // the tagged root, title and thank-you views, which the constructor untags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.container_rating, 3);
        sViewsWithIds.put(ViewIds.tv_feedback_dislike_emoji, 4);
        sViewsWithIds.put(ViewIds.tv_feedback_like_emoji, 5);
        sViewsWithIds.put(ViewIds.tv_feedback_dislike, 6);
        sViewsWithIds.put(ViewIds.tv_feedback_like, 7);
        sViewsWithIds.put(ViewIds.gl_center, 8);
        sViewsWithIds.put(ViewIds.b_feedback_positive, 9);
        sViewsWithIds.put(ViewIds.tv_feedback_negative_text, 10);
        sViewsWithIds.put(ViewIds.b_feedback_negative, 11);
        sViewsWithIds.put(ViewIds.tv_feedback_thank_you_message, 12);
    }

    public FeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatButton) bindings[11], (AppCompatButton) bindings[9], (ConstraintLayout) bindings[3], (Guideline) bindings[8], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[1], (ViewFlipper) bindings[0]);
        thankYouText.setTag(null);
        titleText.setTag(null);
        viewFlipper.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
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
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so an invalidateAll that arrives
            // while the texts are being set leaves a fresh bit and triggers another pass instead
            // of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Each string is fetched through its own view's Resources, so it follows that view's
            // configuration before normalization.
            TextViewBindingAdapter.setText(this.thankYouText, BrandNameHelper.normalize(thankYouText.getResources().getString(StringResourceIds.app_booking_details_feedback_thankyou_positive_text)));
            TextViewBindingAdapter.setText(this.titleText, BrandNameHelper.normalize(titleText.getResources().getString(StringResourceIds.app_booking_details_feedback_title)));
        }
    }
}

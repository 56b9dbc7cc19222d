/*
 * Turns one Ratings.Review into the row's texts and visibilities. setReview stores the review,
 * sets bit 0x1 and requests a rebind. When the review bit or invalidate-all (mask 0x3) is set,
 * executeBindings reads the reviewer label, rating, pros, title and cons, then the rating's two
 * labels. Null or empty text gives a view GONE and anything else VISIBLE; the value view shows
 * only when a rating exists with a non-empty value label. The pros and cons views get a visibility
 * but no text here.
 */
package app.databinding;

import app.resources2.ViewIds;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.teldevo.reviews.model.Ratings;

public class ReviewBookingListItemBindingImpl extends ReviewBookingListItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the logo is found by id, into slot 7; the root and the six bound text views are
        // found by their binding tags in slots 0 to 6.
        sViewsWithIds.put(ViewIds.iv_reviews_logo, 7);
    }
    private final ConstraintLayout mboundView0;

    public ReviewBookingListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root, six tagged text views and the logo.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ReviewBookingListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping: 1 value, 2 rating label, 3 title, 4 pros, 5 cons, 6 reviewer, 7 logo. The
        // local field count is 0 because the review is not observed for changes.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[7]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the binding tags of the root and the six bound views; the logo, found by id, is
        // left untouched.
        this.mboundView0.setTag(null);
        this.consView.setTag(null);
        this.prosView.setTag(null);
        this.valueView.setTag(null);
        this.ratingLabelView.setTag(null);
        this.titleView.setTag(null);
        this.reviewedByView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Invalidate-all bit; it falls inside mask 0x3, so the first pass binds every view
                // even before a review is set, hiding the optional ones.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only this id is accepted and routed to setReview; any other id returns false.
        if (48 == variableId) {
            setReview((Ratings.Review) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReview(Ratings.Review Review) {
        this.mReview = Review;
        synchronized(this) {
            // Marks the review as changed; every bound view depends on it, so each call rebinds
            // the whole row.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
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
            // Snapshots and resets together under the lock, so a setReview during binding leaves
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Ratings.Review review = mReview;
        String reviewReviewedByLabel = null;
        Ratings.Rating reviewRating = null;
        String reviewPros = null;
        String reviewTitle = null;
        String reviewCons = null;
        boolean reviewReviewedByLabelEmpty = false;
        boolean reviewRatingIsNull = false;
        boolean reviewProsEmpty = false;
        boolean reviewTitleEmpty = false;
        boolean reviewConsEmpty = false;
        String reviewRatingRatingLabel = null;
        String reviewRatingValueLabel = null;
        int reviewConsEmptyViewGONEViewVISIBLE = 0;
        int reviewReviewedByLabelEmptyViewGONEViewVISIBLE = 0;
        int reviewProsEmptyViewGONEViewVISIBLE = 0;
        int reviewTitleEmptyViewGONEViewVISIBLE = 0;
        boolean reviewRatingIsNullOrValueLabelEmpty = false;
        int valueVisibility = 0;

        // Entered for a new review or invalidate-all; every value starts at its null or false
        // default, so a null review binds as empty.
        if ((dirtyFlags & 0x3L) != 0) {
                if (review != null) {
                    // read review.reviewedByLabel
                    reviewReviewedByLabel = review.getReviewedByLabel();
                    // read review.rating
                    reviewRating = review.getRating();
                    // read review.pros
                    reviewPros = review.getPros();
                    // read review.title
                    reviewTitle = review.getTitle();
                    // read review.cons
                    reviewCons = review.getCons();
                }

                // read TextUtils.isEmpty(review.reviewedByLabel)
                reviewReviewedByLabelEmpty = TextUtils.isEmpty(reviewReviewedByLabel);
                // read review.rating == null
                reviewRatingIsNull = (reviewRating) == (null);
                // read TextUtils.isEmpty(review.pros)
                reviewProsEmpty = TextUtils.isEmpty(reviewPros);
                // read TextUtils.isEmpty(review.title)
                reviewTitleEmpty = TextUtils.isEmpty(reviewTitle);
                // read TextUtils.isEmpty(review.cons)
                reviewConsEmpty = TextUtils.isEmpty(reviewCons);
            // These five blocks record the outcome of each test in the local snapshot as paired
            // bits (see the flag mapping); the 0x40 bit, rating present, is what the later
            // value-label check keys on.
            if((dirtyFlags & 0x3L) != 0) {
                if(reviewReviewedByLabelEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(reviewRatingIsNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(reviewProsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(reviewTitleEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(reviewConsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // The rating labels are read only when a rating exists; otherwise both stay null,
                // so the value and rating label views receive null text.
                if (reviewRating != null) {
                    // read review.rating.ratingLabel
                    reviewRatingRatingLabel = reviewRating.getRatingLabel();
                    // read review.rating.valueLabel
                    reviewRatingValueLabel = reviewRating.getValueLabel();
                }

                // read (review.cons.isEmpty()) ? View.GONE : View.VISIBLE
                reviewConsEmptyViewGONEViewVISIBLE = ((reviewConsEmpty) ? (View.GONE) : (View.VISIBLE));
                // read (review.reviewedByLabel.isEmpty()) ? View.GONE : View.VISIBLE
                reviewReviewedByLabelEmptyViewGONEViewVISIBLE = ((reviewReviewedByLabelEmpty) ? (View.GONE) : (View.VISIBLE));
                // read (review.pros.isEmpty()) ? View.GONE : View.VISIBLE
                reviewProsEmptyViewGONEViewVISIBLE = ((reviewProsEmpty) ? (View.GONE) : (View.VISIBLE));
                // read (review.title.isEmpty()) ? View.GONE : View.VISIBLE
                reviewTitleEmptyViewGONEViewVISIBLE = ((reviewTitleEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // the value label is only checked while review.rating is set
        if ((dirtyFlags & 0x40L) != 0) {
            // read TextUtils.isEmpty(review.rating.valueLabel)
            reviewRatingIsNullOrValueLabelEmpty = TextUtils.isEmpty(reviewRatingValueLabel);
        }
        // Combines the two tests: a null rating forces the value view's flag true even though the
        // isEmpty check above was skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            // read review.rating == null || TextUtils.isEmpty(review.rating.valueLabel)
            if (reviewRatingIsNull) {
                reviewRatingIsNullOrValueLabelEmpty = true;
            }
            // Records the combined outcome as 0x200 or 0x100 in the local snapshot.
            if((dirtyFlags & 0x3L) != 0) {
                if(reviewRatingIsNullOrValueLabelEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

            // Example: a rating with value label "4.5" gives VISIBLE; a rating with an empty
            // label, or no rating at all, gives GONE.
            valueVisibility = ((reviewRatingIsNullOrValueLabelEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // All writes share mask 0x3, so each rebind sets every visibility and text together from
        // the same snapshot.
        if ((dirtyFlags & 0x3L) != 0) {
            this.consView.setVisibility(reviewConsEmptyViewGONEViewVISIBLE);
            this.prosView.setVisibility(reviewProsEmptyViewGONEViewVISIBLE);
            this.valueView.setVisibility(valueVisibility);
            // Text is set even when the view is GONE, so a hidden view holds null or the empty
            // label rather than text from an earlier review.
            TextViewBindingAdapter.setText(this.valueView, reviewRatingValueLabel);
            // The rating label view has no visibility rule here; it only receives text, which is
            // null when there is no rating.
            TextViewBindingAdapter.setText(this.ratingLabelView, reviewRatingRatingLabel);
            this.titleView.setVisibility(reviewTitleEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.titleView, reviewTitle);
            this.reviewedByView.setVisibility(reviewReviewedByLabelEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.reviewedByView, reviewReviewedByLabel);
        }
    }
    /**
     * All ones until the constructor's invalidateAll narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): review
        flag 1 (0x2L): invalidate all
        flag 2 (0x4L), flag 3 (0x8L): review.cons empty false / true
        flag 4 (0x10L), flag 5 (0x20L): review.pros empty false / true
        flag 6 (0x40L), flag 7 (0x80L): review.rating == null false / true
        flag 8 (0x100L), flag 9 (0x200L): review.rating == null || value label empty false / true
        flag 10 (0x400L), flag 11 (0x800L): review.title empty false / true
        flag 12 (0x1000L), flag 13 (0x2000L): review.reviewedByLabel empty false / true
    flag mapping end*/
}

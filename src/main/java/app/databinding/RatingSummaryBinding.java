/*
 * Binds a Rating to three text views. setRating stores the value, marks bit 0 dirty and requests a
 * rebind, and executeBindings derives all texts and visibilities in one pass. The formatted star
 * value goes to labelView. The review count goes to countView in parentheses and is visible only
 * when positive. The rating label goes to starsView, which is hidden with GONE when the label is
 * empty. Nothing is observed, so changes inside a Rating after setRating show only after another
 * setRating or invalidateAll.
 */
package app.databinding;

import app.resources2.ViewIds;
import app.resources.StringResourceIds;
import app.search.util.BrandNameHelper;
import app.search.util.RatingFormatter;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.teldevo.shared.common.model.offers.Rating;

public class RatingSummaryBinding extends RatingSummaryBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The compose view at slot 4 is found by id. Slots 1 to 3 are text views found by their
    // binding tags, which the constructor clears.
    sViewsWithIds.put(ViewIds.rb_stars, 4);
  }

  // bit 0: rating changed, bit 1: full rebind; higher bits record the taken branches
  private long mDirtyFlags = -1L;

  public RatingSummaryBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private RatingSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields: the Rating is a plain value, not an observable, so onFieldChange always
    // returns false.
    super(bindingComponent, root, 0
          , (ConstraintLayout) bindings[0]
          , (ComposeView) bindings[4]
          , (AppCompatTextView) bindings[1]
          , (AppCompatTextView) bindings[2]
          , (AppCompatTextView) bindings[3]
          );
    this.container.setTag(null);
    this.labelView.setTag(null);
    this.countView.setTag(null);
    this.starsView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2L;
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
    switch (variableId) {
      // Id 45 is the rating variable; any other id returns false.
      case 45 :
        setRating((Rating) variable);
        break;
      default :
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRating(Rating rating) {
    this.mRating = rating;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(45);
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
        // Copy and clear under the lock, so a setRating during this pass sets new bits and
        // schedules another pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    Rating rating = mRating;
    Float ratingStarValue = null;
    String reviewCountText = null;
    String ratingLabel = null;
    int labelVisibility = 0;
    int reviewCountVisibility = 0;
    boolean hasStarValue = false;

    // Runs on bit 0 (rating set) or bit 1 (full rebind). Of the higher bits set below, only 0x80
    // is read later, to choose the star text.
    if ((dirtyFlags & 0x3L) != 0) {
        int ratingReviewCount = 0;

                // A null rating leaves the label null, the count 0 and the star value null. That
                // gives no label with GONE, a count text that is INVISIBLE, and empty star text.
                if (rating != null) {
                    // read rating.label
                    ratingLabel = rating.getLabel();
                    // read rating.reviewCount
                    ratingReviewCount = rating.getReviewCount();
                    // read rating.starValue
                    ratingStarValue = rating.getStarValue();
                }

        boolean labelEmpty = TextUtils.isEmpty(ratingLabel);
        // The count is formatted with the review-count string resource even when it is zero, so
        // countView always receives text; only its visibility depends on the count.
        String formattedCount = BrandNameHelper.formatCount(this.countView.getResources().getString(StringResourceIds.app_details_review_rating_count), ratingReviewCount);
        boolean hasReviews = ratingReviewCount > 0;
        hasStarValue = ratingStarValue != null;
        if((dirtyFlags & 0x3L) != 0) {
            if(hasReviews) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(hasStarValue) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }

        boolean hasLabel = !labelEmpty;
        // read rating.reviewCount > 0 ? View.VISIBLE : View.INVISIBLE
        reviewCountVisibility = hasReviews ? View.VISIBLE : View.INVISIBLE;
        if((dirtyFlags & 0x3L) != 0) {
            if(hasLabel) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        // read !rating.label.empty ? View.VISIBLE : View.GONE
        labelVisibility = hasLabel ? View.VISIBLE : View.GONE;
        // The formatted count is wrapped in parentheses; for example, if formatting yields "12
        // reviews", the text is "(12 reviews)".
        reviewCountText = "(" + formattedCount + ")";
    }
    // the star value is only formatted when it is present, otherwise shown as empty text
    String starValueText = (dirtyFlags & 0x80L) != 0 ? RatingFormatter.format(ratingStarValue) : null;
    // On a dirty pass, a missing star value gives empty text. Bit 0x80 is set only when the value
    // is present, so RatingFormatter.format is never called with null.
    if ((dirtyFlags & 0x3L) != 0) {
        if (!hasStarValue) {
            starValueText = "";
        }
    } else {
        // Outside a dirty pass the text is reset to null, but the setters below are skipped in
        // that case anyway.
        starValueText = null;
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // labelView receives the formatted star value, while starsView below receives the rating
        // label.
        TextViewBindingAdapter.setText(this.labelView, starValueText);
        this.countView.setVisibility(reviewCountVisibility);
        TextViewBindingAdapter.setText(this.countView, reviewCountText);
        this.starsView.setVisibility(labelVisibility);
        TextViewBindingAdapter.setText(this.starsView, ratingLabel);
    }
  }
}

/*
 * Binds a Ratings.Rating to two text views. setRating stores the value in the superclass field,
 * marks bit 0 dirty and requests a rebind. executeBindings reads the rating label and the value
 * label and writes them out. The progress bar found by id is passed to the superclass but is not
 * bound here. A null rating sets both texts to null. Because the rating is not observed, later
 * changes inside it appear only after another setRating or invalidateAll.
 */
package app.databinding;

import app.resources2.ViewIds;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.teldevo.reviews.model.Ratings;

public class ReviewRatingBinding extends MetaReviewItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The progress bar at slot 3 is found by id. Slots 1 and 2 are tagged text views whose tags
    // the constructor clears.
    sViewsWithIds.put(ViewIds.pb_rating_indicator, 3);
  }

  // views
  private final LinearLayout mboundView0;

  // bit 0: rating changed, bit 1: full rebind
  private long mDirtyFlags = -1L;

  public ReviewRatingBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ReviewRatingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments go in the order of the superclass constructor's parameters, slot 3, then 2,
    // then 1, not in slot order.
    super(bindingComponent, root, 0
          , (ProgressBar) bindings[3]
          , (AppCompatTextView) bindings[2]
          , (AppCompatTextView) bindings[1]
          );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.title.setTag(null);
    this.score.setTag(null);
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
      // Id 43 is the rating variable; other ids return false.
      case 43 :
        setRating((Ratings.Rating) variable);
        break;
      default :
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRating(Ratings.Rating rating) {
    this.rating = rating;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(43);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The rating is not registered as an observable, so no field change can arrive.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copy and clear under the lock, so a setRating during this pass triggers another pass
        // rather than being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    Ratings.Rating rating = this.rating;
    String valueLabel = null;
    String ratingLabel = null;

    // Either bit 0 or the full-rebind bit 1 causes the rating to be read again.
    if ((dirtyFlags & 0x3L) != 0) {
                if (rating != null) {
                    // read rating.ratingLabel
                    ratingLabel = rating.getRatingLabel();
                    // read rating.valueLabel
                    valueLabel = rating.getValueLabel();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // ratingLabel goes to title and valueLabel goes to score.
        TextViewBindingAdapter.setText(this.title, ratingLabel);
        TextViewBindingAdapter.setText(this.score, valueLabel);
    }
  }
}

/*
 * Exposes the meta_review_item layout: a progress bar, a title text view and a score text view,
 * with a Ratings.Rating as the layout's variable. setRating is abstract, so how a rating reaches
 * the views is decided by the concrete binding. Both static inflate methods end in
 * ViewDataBinding.inflateInternal, and the shorter one supplies the default binding component.
 */
package app.databinding;

import app.resources2.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldevo.reviews.model.Ratings;

public abstract class MetaReviewItemBinding extends ViewDataBinding {
  public final ProgressBar progressBar;

  public final AppCompatTextView title;

  public final AppCompatTextView score;

  /**
   * Starts null; nothing in this class assigns it.
   */
  protected Ratings.Rating rating;

  protected MetaReviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, AppCompatTextView title, AppCompatTextView score) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.title = title;
    this.score = score;
  }

  public abstract void setRating(Ratings.Rating rating);

  public static MetaReviewItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static MetaReviewItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<MetaReviewItemBinding>inflateInternal(inflater, LayoutIds.meta_review_item, root, attachToRoot, component);
  }
}

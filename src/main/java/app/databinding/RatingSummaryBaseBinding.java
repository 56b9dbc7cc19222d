/*
 * Abstract base holding the rating summary layout's container, compose view and three text views,
 * together with a protected Rating field. setRating is abstract, so the concrete binding decides
 * how the value is stored and when the views update.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.teldevo.shared.common.model.offers.Rating;

public abstract class RatingSummaryBaseBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final ComposeView ratingView;

  public final AppCompatTextView labelView;

  public final AppCompatTextView countView;

  public final AppCompatTextView starsView;

  protected Rating mRating;

  protected RatingSummaryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ComposeView ratingView, AppCompatTextView labelView,
      AppCompatTextView countView, AppCompatTextView starsView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ratingView = ratingView;
    this.labelView = labelView;
    this.countView = countView;
    this.starsView = starsView;
  }

  /**
   * Declared abstract so that a concrete binding must supply storing the value and scheduling the
   * view update.
   */
  public abstract void setRating(Rating rating);
}

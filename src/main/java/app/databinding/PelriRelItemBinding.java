/*
 * Declares the view fields and the WishListResult variable of the multi_wishlist_list_item layout,
 * leaving the concrete binding, including setWishListResult, to a subclass. Callers create it with
 * inflate, which uses the default binding component, or with inflateWithComponent to pass their
 * own; both go through ViewDataBinding.inflateInternal for that layout id.
 */
package app.databinding;

import app.resources2.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldevo.shared.common.model.WishListResult;

public abstract class PelriRelItemBinding extends ViewDataBinding {

  // views
  @NonNull
  public final CardView card;
  @NonNull
  public final ImageView badge;
  @NonNull
  public final Barrier barrier;
  @NonNull
  public final ImageView favoriteIcon;
  @NonNull
  public final ImageView shareIcon;
  @NonNull
  public final ImageView infoIcon;
  @NonNull
  public final Guideline endGuideline;
  @NonNull
  public final Guideline startGuideline;
  @NonNull
  public final ImageView image;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView subtitleText;
  // variables
  @Nullable
  protected WishListResult wishListResult;

  /**
   * Views arrive by position in this parameter order, which differs from the field order: barrier,
   * the two guidelines, image, card, badge, the three icons, rootLayout and the two texts.
   * Swapping two views of the same type still compiles but stores each in the other's field.
   */
  protected PelriRelItemBinding(@NonNull final Object bindingComponent,
                                     @NonNull final View root, final int variableCount,
                                     @NonNull final Barrier barrier,
                                     @NonNull final Guideline startGuideline,
                                     @NonNull final Guideline endGuideline, @NonNull final ImageView image, @NonNull final CardView card, @NonNull final ImageView badge,
                                     @NonNull final ImageView favoriteIcon,
                                     @NonNull final ImageView shareIcon,
                                     @NonNull final ImageView infoIcon,
                                     @NonNull final ConstraintLayout rootLayout,
                                     @NonNull final TextView titleText,
                                     @NonNull final TextView subtitleText
  ) {
    super(bindingComponent, root, variableCount
    );
    this.card = card;
    this.badge = badge;
    this.barrier = barrier;
    this.favoriteIcon = favoriteIcon;
    this.shareIcon = shareIcon;
    this.infoIcon = infoIcon;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.image = image;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Abstract so the concrete binding decides how a new result marks its views for rebinding; a
   * null result is allowed by the annotation.
   */
  public abstract void setWishListResult(@Nullable WishListResult wishListResult);

  @NonNull
  public static PelriRelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which is null when none was set.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PelriRelItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot,
                                                              Object bindingComponent) {
    // The cast holds only if the layout id is mapped to a subclass of this type; attachToRoot
    // keeps the usual LayoutInflater meaning of adding the inflated view to root when true.
    return (PelriRelItemBinding) ViewDataBinding
      .inflateInternal(inflater, LayoutIds.multi_wishlist_list_item, root, attachToRoot, bindingComponent);
  }
}

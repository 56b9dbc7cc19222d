/*
 * Abstract binding for the offer card gallery layout. It holds favorite and share buttons, two
 * sales-argument views, a pager with its indicator and a title. inflate forwards to
 * inflateWithComponent with the default component, which inflates
 * LayoutIds.offer_card_gallery_view and casts the result.
 */
package app.databinding;

import app.resources2.LayoutIds;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

public abstract class OfferCardGalleryBinding extends androidx.databinding.ViewDataBinding {
  // views
  @androidx.annotation.NonNull
  public final com.teldevo.ui.views.buttons.HeartToggleButton favoriteButton;
  @androidx.annotation.NonNull
  public final com.teldevo.ui.views.cards.SalesArgumentView savFirstSalesArgument;
  @androidx.annotation.NonNull
  public final AppCompatImageButton shareButton;
  @androidx.annotation.NonNull
  public final ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator pagerIndicator;
  @androidx.annotation.NonNull
  public final com.teldevo.ui.views.cards.SalesArgumentView savSecondSalesArgument;
  @androidx.annotation.NonNull
  public final AppCompatTextView title;
  @androidx.annotation.NonNull
  public final androidx.viewpager2.widget.ViewPager2 pager;

  /**
   * Parameter order differs from the field order. Callers must pass shareButton second and
   * savFirstSalesArgument third.
   */
  protected OfferCardGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount
    , com.teldevo.ui.views.buttons.HeartToggleButton favoriteButton
    , androidx.appcompat.widget.AppCompatImageButton shareButton
    , com.teldevo.ui.views.cards.SalesArgumentView savFirstSalesArgument
    , com.teldevo.ui.views.cards.SalesArgumentView savSecondSalesArgument
    , ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator pagerIndicator
    , androidx.appcompat.widget.AppCompatTextView title
    , androidx.viewpager2.widget.ViewPager2 pager
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each argument is stored in the field of the same name, whatever its position.
    this.favoriteButton = favoriteButton;
    this.savFirstSalesArgument = savFirstSalesArgument;
    this.shareButton = shareButton;
    this.pagerIndicator = pagerIndicator;
    this.savSecondSalesArgument = savSecondSalesArgument;
    this.title = title;
    this.pager = pager;
  }

  @androidx.annotation.NonNull
  public static OfferCardGalleryBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component.
    return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @androidx.annotation.NonNull
  public static OfferCardGalleryBinding inflateWithComponent(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root, and root may be null.
    return (OfferCardGalleryBinding)androidx.databinding.ViewDataBinding.<OfferCardGalleryBinding>inflateInternal(inflater, LayoutIds.offer_card_gallery_view, root, attachToRoot, component);
  }
}

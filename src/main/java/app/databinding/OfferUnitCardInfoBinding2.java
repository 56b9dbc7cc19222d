/*
 * Abstract binding for the offer card info layout, with a LinearLayout root, a ComposeView and a
 * text view. A subclass fills the fields once through the constructor, and the static inflate
 * methods create an instance from offer_unit_card_info_view.
 */
package app.databinding;

import app.resources2.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class OfferUnitCardInfoBinding2 extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Hosts Compose content inside the view layout. The binding exposes this view but sets no
   * content on it.
   */
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final AppCompatTextView infoText;

  protected OfferUnitCardInfoBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, ComposeView composeView, AppCompatTextView infoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.composeView = composeView;
    this.infoText = infoText;
  }

  @NonNull
  public static OfferUnitCardInfoBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OfferUnitCardInfoBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<OfferUnitCardInfoBinding2>inflateInternal(inflater, LayoutIds.offer_unit_card_info_view, root, attachToRoot, component);
  }
}

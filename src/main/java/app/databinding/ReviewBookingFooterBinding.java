/*
 * Abstract binding for a footer item holding a single text view. The static inflate methods create
 * an instance from review_booking_footer_item.
 */
package app.databinding;

import app.resources2.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ReviewBookingFooterBinding extends ViewDataBinding {
  @NonNull
  public final TextView footerText;

  protected ReviewBookingFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    // The only view field. It is final, so it refers to the same TextView for the binding's whole
    // life.
    this.footerText = footerText;
  }

  @NonNull
  public static ReviewBookingFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so callers without their own component
    // can use the three-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReviewBookingFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReviewBookingFooterBinding>inflateInternal(inflater, LayoutIds.review_booking_footer_item, root, attachToRoot, component);
  }
}

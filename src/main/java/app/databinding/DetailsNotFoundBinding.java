/*
 * Abstract binding for the not-found layout, holding a message text and a not-found view. The
 * static inflate methods inflate that layout and return the concrete binding cast to this type.
 */
package app.databinding;

import app.resources2.LayoutIds;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public abstract class DetailsNotFoundBinding extends androidx.databinding.ViewDataBinding {
  // views
  @androidx.annotation.NonNull
  public final AppCompatTextView messageText;
  @androidx.annotation.NonNull
  public final android.view.View notFoundView;

  /**
   * The arguments arrive with notFoundView first; each one is stored in the field of the same
   * name.
   */
  protected DetailsNotFoundBinding(Object _bindingComponent, View _root, int _localFieldCount
    , android.view.View notFoundView
    , AppCompatTextView messageText
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.notFoundView = notFoundView;
  }

  @androidx.annotation.NonNull
  public static DetailsNotFoundBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil.
    return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @androidx.annotation.NonNull
  public static DetailsNotFoundBinding inflateWithComponent(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // inflateInternal inflates LayoutIds.details_not_found_item and attaches it to root only when
    // attachToRoot is true; root may be null.
    return (DetailsNotFoundBinding)androidx.databinding.ViewDataBinding.<DetailsNotFoundBinding>inflateInternal(inflater, LayoutIds.details_not_found_item, root, attachToRoot, component);
  }
}

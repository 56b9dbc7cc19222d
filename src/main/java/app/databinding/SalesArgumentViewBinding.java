/*
 * Holds the icon, info icon and title text of the sales_argument_view layout, and builds a binding
 * by inflating that layout. inflate supplies the default DataBindingComponent and delegates to
 * inflateWithComponent, which passes the layout id to inflateInternal and casts the result.
 */
package app.databinding;

import app.resources2.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.teldevo.ui.views.IconView;

public abstract class SalesArgumentViewBinding extends ViewDataBinding {
  @NonNull
  public final IconView icon;

  @NonNull
  public final AppCompatImageView savInfoIcon;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Only subclasses call this, passing views already located in the inflated tree.
   */
  protected SalesArgumentViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconView icon, AppCompatImageView savInfoIcon, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.savInfoIcon = savInfoIcon;
    this.titleText = titleText;
  }

  @NonNull
  public static SalesArgumentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SalesArgumentViewBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, root supplies the layout parameters for the new view, and
    // attachToRoot decides whether the view is also added to it.
    return (SalesArgumentViewBinding)inflateInternal(inflater, LayoutIds.sales_argument_view, root, attachToRoot, component);
  }
}

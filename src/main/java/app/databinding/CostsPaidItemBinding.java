/*
 * Holds typed references to the container and the two text views of the costs_paid_item layout,
 * and creates instances by inflating that layout. Both factory methods end in inflateInternal with
 * the same layout id, and the cast requires the binding made for that layout to be of this type.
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
import androidx.databinding.ViewDataBinding;

public abstract class CostsPaidItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView valueText;

  /**
   * Only subclasses call this; they pass views already located in the inflated tree, and the final
   * fields keep them for the binding's lifetime.
   */
  protected CostsPaidItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, AppCompatTextView titleText, AppCompatTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @NonNull
  public static CostsPaidItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null unless one has been set.
    return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CostsPaidItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CostsPaidItemBinding)inflateInternal(inflater, LayoutIds.costs_paid_item, root, attachToRoot, component);
  }
}

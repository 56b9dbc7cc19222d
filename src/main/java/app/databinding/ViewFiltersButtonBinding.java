/*
 * Exposes the view_filters_button layout: two text views, first and second, and an ObservableInt
 * count as the layout's variable. setCount is abstract, so how the count reaches the views is
 * decided by the concrete binding. The two static inflate methods end in
 * ViewDataBinding.inflateInternal, and the shorter one supplies the default binding component.
 */
package app.databinding;

import app.resources2.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

public abstract class ViewFiltersButtonBinding extends ViewDataBinding {
  public final AppCompatTextView first;

  public final AppCompatTextView second;

  /**
   * Starts null; nothing in this class assigns it.
   */
  protected ObservableInt count;

  protected ViewFiltersButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView first, AppCompatTextView second) {
    super(_bindingComponent, _root, _localFieldCount);
    this.first = first;
    this.second = second;
  }

  public abstract void setCount(ObservableInt count);

  public static ViewFiltersButtonBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ViewFiltersButtonBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ViewFiltersButtonBinding>inflateInternal(inflater, LayoutIds.view_filters_button, root, attachToRoot, component);
  }
}

/*
 * Abstract base for the orders loading item layout, with no view fields of its own, offering
 * static inflate helpers. The three-argument inflate supplies the default binding component and
 * delegates to the four-argument form. That form inflates the layout through
 * ViewDataBinding.inflateInternal and returns its binding.
 */
package app.databinding;

import app.resources2.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class OrdersLoadingItemBinding extends ViewDataBinding {
  public static OrdersLoadingItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static OrdersLoadingItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<OrdersLoadingItemBinding>inflateInternal(inflater, LayoutIds.orders_loading_item, root, attachToRoot, component);
  }

  protected OrdersLoadingItemBinding(Object bindingComponent,
      View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}

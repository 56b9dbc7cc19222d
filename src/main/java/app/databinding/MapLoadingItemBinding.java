/*
 * Binding for the map_loading_item layout with no view fields or variables. It exists so the
 * layout can be inflated through the two static inflate methods. The shorter one supplies the
 * default binding component before passing the call to ViewDataBinding.inflateInternal.
 */
package app.databinding;

import app.resources2.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class MapLoadingItemBinding extends ViewDataBinding {
  protected MapLoadingItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static MapLoadingItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static MapLoadingItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<MapLoadingItemBinding>inflateInternal(inflater, LayoutIds.map_loading_item, root, attachToRoot, component);
  }
}

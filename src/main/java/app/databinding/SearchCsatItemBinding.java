/*
 * Abstract base that exposes one ComposeView from the search_list_csat_item layout and offers
 * static inflate helpers. The three-argument inflate fills in the default binding component and
 * delegates to the four-argument form. That form inflates the layout through
 * ViewDataBinding.inflateInternal and returns its binding.
 */
package app.databinding;

import app.resources2.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SearchCsatItemBinding extends ViewDataBinding {
  public final ComposeView composeView;

  protected SearchCsatItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The single view the layout exposes; it is assigned once by the concrete binding's
    // constructor.
    this.composeView = composeView;
  }

  public static SearchCsatItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static SearchCsatItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<SearchCsatItemBinding>inflateInternal(inflater, LayoutIds.search_list_csat_item, root, attachToRoot, component);
  }
}

/*
 * Gives callers typed access to the popular locations list inside the search row, and a way to
 * inflate that row. Subclasses pass the RecyclerView in once through the constructor. Both inflate
 * overloads end in inflateInternal with the search_popular_locations_item layout id; the shorter
 * one uses DataBindingUtil's default component.
 */
package app.databinding;

import app.resources2.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract binding for the popular locations row of the search list: the horizontal list of
 * location cards. It declares no variables; the adapter fills the list.
 */
public abstract class PopularLocationsItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvPopularLocations;

  protected PopularLocationsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvPopularLocations) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPopularLocations = rvPopularLocations;
  }

  @NonNull
  public static PopularLocationsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopularLocationsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot false with a parent, as list adapters do, gives the row layout params
    // from that parent without adding the row to it.
    return ViewDataBinding.<PopularLocationsItemBinding>inflateInternal(inflater, LayoutIds.search_popular_locations_item, root, attachToRoot, component);
  }
}

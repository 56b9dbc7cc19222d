/*
 * Declares the views and the bindable location of a top location card. setLocation is left to the
 * concrete subclass, which stores the item and schedules the name to be rebound. Both inflate
 * overloads inflate top_location_item through the library, which builds that subclass. getLocation
 * returns whatever was last stored in mLocation.
 */
package app.databinding;

import app.feed.model.TopLocationItem;
import app.resources2.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for a top location card: the location's image, which the adapter loads, and its
 * name, bound from the location variable.
 */
public abstract class TopLocationItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView locationName;

  /**
   * Marked bindable so the library generates an id for it; the subclass reports changes to it
   * under id 30.
   */
  @Bindable
  protected TopLocationItem mLocation;

  protected TopLocationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView image, AppCompatTextView locationName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.locationName = locationName;
  }

  public abstract void setLocation(@Nullable TopLocationItem location);

  @Nullable
  public TopLocationItem getLocation() {
    return mLocation;
  }

  /**
   * Adds the default binding component and delegates to the four-argument overload.
   */
  @NonNull
  public static TopLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TopLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TopLocationItemBinding>inflateInternal(inflater, LayoutIds.top_location_item, root, attachToRoot, component);
  }
}

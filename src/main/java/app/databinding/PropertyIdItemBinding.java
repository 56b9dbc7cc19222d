/*
 * Exposes only the container of the property id item and keeps the bound id string in propertyId.
 * setPropertyId is left to the concrete binding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class PropertyIdItemBinding extends ViewDataBinding {
  public final LinearLayout container;

  protected String propertyId;

  protected PropertyIdItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setPropertyId(String propertyId);
}

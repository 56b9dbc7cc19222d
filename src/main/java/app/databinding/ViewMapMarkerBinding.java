/*
 * Base binding for the view_map_marker layout, exposing its icon image and tooltip view; inflate
 * uses the default binding component and inflateWithComponent takes an explicit one, both
 * inflating that layout through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import app.resources2.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldevo.ui.views.markers.MapMarkerTooltipView;

public abstract class ViewMapMarkerBinding extends ViewDataBinding {

  // views
  @NonNull
  public final AppCompatImageView icon;
  @NonNull
  public final MapMarkerTooltipView tooltipView;


  /**
   * The icon and tooltip views arrive already resolved, in that order, from a subclass's bindings
   * array.
   */
  protected ViewMapMarkerBinding(@NonNull final Object bindingComponent,
                                 @NonNull final View root, final int variableCount,
                                 @NonNull final AppCompatImageView icon, @NonNull final MapMarkerTooltipView tooltipView
  ) {
    super(bindingComponent, root, variableCount
    );
    this.icon = icon;
    this.tooltipView = tooltipView;
  }

  @NonNull
  public static ViewMapMarkerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is the one set app-wide, and null if none was set.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewMapMarkerBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot,
                                                          Object bindingComponent) {
    // The cast holds only if the layout id is mapped to a subclass of this type.
    return (ViewMapMarkerBinding) ViewDataBinding
      .inflateInternal(inflater, LayoutIds.view_map_marker, root, attachToRoot, bindingComponent);
  }
}

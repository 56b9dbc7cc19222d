/*
 * Binds a layout that has more than one root view to the icon and tooltip fields of its base
 * class, with no variables and no observed fields. The constructor picks both views out of the
 * bindings array, registers itself on the roots and forces one rebind. That pass only clears the
 * dirty flags, so hasPendingBindings turns false after the first executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldevo.ui.views.markers.MapMarkerTooltipView;

public class MapMarkerTooltipBinding extends ViewMapMarkerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  private static final SparseIntArray viewsWithIds;

  static {
    includedLayouts = null;
    viewsWithIds = null;
  }

  // State
  private long dirtyFlags = -1;


  public MapMarkerTooltipBinding(@NonNull final DataBindingComponent bindingComponent,
                                 @NonNull final View[] roots) {
    // Two view slots are mapped; with no included layouts and no id table, the tooltip view lands
    // in slot 0 and the icon in slot 1.
    this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 2, includedLayouts, viewsWithIds));
  }

  private MapMarkerTooltipBinding(@NonNull final DataBindingComponent bindingComponent,
                                  @NonNull final View[] roots, @NonNull final Object[] bindings
  ) {
    super(bindingComponent, roots[0], 0
      , (AppCompatImageView) bindings[1]
      , (MapMarkerTooltipView) bindings[0]
    );
    // Clears the tags the views carried into mapBindings once they have been taken from the
    // bindings array.
    this.icon.setTag(null);
    this.tooltipView.setTag(null);
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only bit ever used; while it is set, hasPendingBindings reports true until
      // executeBindings resets the flags to 0.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

//region properties

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

//endregion

//region bindings

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }
//endregion

}

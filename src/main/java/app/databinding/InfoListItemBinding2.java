/*
 * Binds an InfoListItem to a container with an icon and a label. setItem stores the item and sets
 * bit 0x1, and invalidateAll sets 0x2. When either bit is set, executeBindings reads the label and
 * icon name and pushes them into the views. The flag word is guarded by this object's lock, while
 * the views are written outside it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldevo.data.models.details.InfoListItem;

public class InfoListItemBinding2 extends InfoListItemBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  /**
   * With no id map, the three views are found through their binding tags alone, and mapBindings
   * fills slots 0 to 2.
   */
  private static final SparseIntArray viewIdMap = null;
  private long dirtyFlags = -1;
  public InfoListItemBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
  }
  private InfoListItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (com.teldevo.ui.views.IconView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the tags mapBindings used to find these views, leaving each view's tag free.
    this.container.setTag(null);
    this.icon.setTag(null);
    this.label.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2L;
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
  public void setItem(@Nullable InfoListItem item) {
    this.mItem = item;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // 58 is the same id that setVariable accepts, so property listeners see the item change.
    notifyPropertyChanged(58);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (58 == variableId) {
      setItem((InfoListItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    String labelString3 = null;
    String iconItemIcon3 = null;

    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    InfoListItem item = this.mItem;
    // The mask 0x3 covers both the item bit and the invalidate bit. For example, a setItem after
    // the first pass leaves 0x1, which still passes.
    if ((dirtyFlags & 0x3L) != 0) {



      // A null item leaves both strings null, and those nulls are still written to the icon and
      // label below.
      if (item != null) {
        // read item.label
        labelString3 = item.getLabel();
        // read item.icon
        iconItemIcon3 = item.getIcon();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      this.icon.setOptionalIconByName(iconItemIcon3);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, labelString3);
    }
  }
}

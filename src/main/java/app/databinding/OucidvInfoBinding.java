/*
 * Concrete binding for an info row with an icon and a label inside a LinearLayout. It hands both
 * views to OfferUnitCardInfoBinding and keeps the root privately. It binds no data, so each pass
 * only clears the pending flag.
 */
package app.databinding;

import app.resources2.ViewIds;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class OucidvInfoBinding extends OfferUnitCardInfoBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  /**
   * The root is slot 0, the icon slot 1 and the label slot 2, which is why mapBindings is asked
   * for 3 slots.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(ViewIds.oucidvIcon, 1);
    viewIdMap.put(ViewIds.oucidvLabel, 2);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  private long dirtyFlags = -1;
  public OucidvInfoBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
  }
  private OucidvInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.teldevo.ui.views.IconView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs after the tag is cleared and the root is registered, so the first rebind sees a fully
    // built binding. It leaves 0x1 as the pending mark until executeBindings zeroes it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
  public boolean setVariable(int variableId, Object variable) {
    // No variables, so every id is rejected.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
}

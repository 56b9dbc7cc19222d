/*
 * Concrete binding that fills the ViewDateSelectionBinding type from a layout whose two text views
 * sit at root level instead of under one root. mapBindings walks the roots array into two tagged
 * slots, the first root serves as the binding's root, and both tags are cleared. There are no
 * variables, so executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class TwoTextViewsBinding extends ViewDateSelectionBinding {
  private static final IncludedLayouts includedLayouts;

  private static final SparseIntArray viewIdMap;

  static {
    includedLayouts = null;
    viewIdMap = null;
  }

  public TwoTextViewsBinding(DataBindingComponent bindingComponent, View[] roots) {
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, includedLayouts, viewIdMap));
  }

  private TwoTextViewsBinding(DataBindingComponent bindingComponent, View[] roots,
      Object[] bindings) {
    // Slot 1 is passed before slot 0 to match the parent constructor's parameter order.
    super(bindingComponent, roots[0], 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[0]
        );
    this.firstText.setTag(null);
    this.secondText.setTag(null);
    // Tags each root view, not only roots[0].
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

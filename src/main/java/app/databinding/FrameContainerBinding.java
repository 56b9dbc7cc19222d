/*
 * Binds a layout whose single root frame layout has no variables or expressions, so the class only
 * keeps the binding lifecycle. invalidateAll sets one flag and executeBindings clears it. As a
 * result, hasPendingBindings is true from construction until the first binding pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FrameContainerBinding extends OrdersLoadingItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Both tables are null because the layout has no includes and no views referenced by id, so
    // mapBindings fills only slot 0 with the root.
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  private final FrameLayout mboundView0;

  private long mDirtyFlags = -1L;

  public FrameContainerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private FrameContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // With zero local fields nothing is observed, and onFieldChange never receives a field.
    super(bindingComponent, root, 0
          );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag; any non-zero value counts as pending.
        mDirtyFlags = 1L;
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
  public boolean setVariable(int variableId, Object variable)  {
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
}

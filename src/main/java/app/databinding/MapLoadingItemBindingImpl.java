/*
 * Concrete binding for the map loading item. mapBindings finds only the root FrameLayout, which is
 * kept in a private field because the abstract parent exposes no views. With no variables or
 * observed fields, setVariable and onFieldChange refuse everything, and executeBindings merely
 * clears the dirty flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class MapLoadingItemBindingImpl extends MapLoadingItemBinding {
  private static final IncludedLayouts includedLayouts;

  private static final SparseIntArray viewIdMap;

  static {
    includedLayouts = null;
    // With a null id map, the single view is found by its binding tag, not by id.
    viewIdMap = null;
  }

  private final android.widget.FrameLayout frame;

  public MapLoadingItemBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewIdMap));
  }

  private MapLoadingItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.frame = (android.widget.FrameLayout) bindings[0];
    this.frame.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flag value with the single invalidate-all bit and schedules a
    // rebind.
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

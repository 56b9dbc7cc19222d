/*
 * Concrete binding that fills the CollapsingAppBarBinding type from a layout with a coordinator, a
 * collapsing app bar, a compose header and a PersistentStateRecyclerView. It has no variables or
 * observed fields. Its only effect is in executeBindings, which calls
 * setClearStateAfterRestoration(false) on the recycler view when the invalidate-all bit is set.
 */
package app.databinding;

import app.resources2.ViewIds;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PersistentListBinding extends CollapsingAppBarBinding {
  private static final IncludedLayouts includedLayouts;

  private static final SparseIntArray viewIdMap;

  static {
    includedLayouts = null;
    viewIdMap = new SparseIntArray();
    // Slots 2 to 4 are found by id. Slots 0 and 1, the coordinator and the recycler view, are
    // found by tag, and the constructor clears those two tags.
    viewIdMap.put(ViewIds.rvAppbar, 2);
    viewIdMap.put(ViewIds.rvCollapsingToolbarLayout, 3);
    viewIdMap.put(ViewIds.sfHeaderComposeView, 4);
  }

  public PersistentListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
  }

  private PersistentListBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[2]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (com.teldevo.shared.view.android.PersistentStateRecyclerView) bindings[1]
        , (androidx.compose.ui.platform.ComposeView) bindings[4]
        );
    this.coordinator.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The bit is set only by invalidateAll, including the call in the constructor. So this runs on
    // the first bind and after each later invalidateAll, not on other rebinds.
    if ((dirtyFlags & 0x1L) != 0) {
      this.recyclerView.setClearStateAfterRestoration(false);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

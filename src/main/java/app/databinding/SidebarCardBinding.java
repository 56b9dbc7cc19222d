/*
 * Binding for a sidebar card with no bound variables: it locates a guideline, a card view and a
 * sidebar view by id and hands them to LoadingItemBinding. Because nothing is bound, setVariable
 * refuses every id and executeBindings only clears the dirty flag. As a result, hasPendingBindings
 * is true only between invalidateAll and the next binding pass.
 */
package app.databinding;

import app.resources2.ViewIds;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SidebarCardBinding extends LoadingItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(ViewIds.g_sidebar, 1);
    viewIdMap.put(ViewIds.cv_image, 2);
    viewIdMap.put(ViewIds.v_sidebar, 3);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1;

  public SidebarCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: slot 0 is the root ConstraintLayout and slots 1 to 3 come from the id map above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
  }
  private SidebarCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base constructor receives, in this order, the card from slot 2, the guideline from slot
    // 1, null, and the sidebar view from slot 3.
    super(bindingComponent, root, 0
      , (CardView) bindings[2]
      , (Guideline) bindings[1]
      , null
      , (View) bindings[3]
    );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return false;
  }

  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}

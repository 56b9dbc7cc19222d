/*
 * Concrete binding for an empty review item. It finds the title and subtitle by id inside a
 * LinearLayout root and passes them to ReviewBookingEmptyItemBinding. It binds no data, so each
 * pass only clears the pending flag.
 */
package app.databinding;

import app.resources2.ViewIds;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ReviewEmptyItemBinding extends ReviewBookingEmptyItemBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  /**
   * The title takes slot 1 and the subtitle slot 2. Because the superclass takes the subtitle
   * first, the constructor reads index 2 before index 1.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(ViewIds.tv_review_empty_title, 1);
    viewIdMap.put(ViewIds.tv_review_empty_subtitle, 2);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  /**
   * The -1 is replaced by 0x1 in the constructor's invalidateAll. hasPendingBindings stays true
   * until executeBindings zeroes the flag.
   */
  private long dirtyFlags = -1;
  public ReviewEmptyItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
  }
  private ReviewEmptyItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the root's lookup tag, then setRootTag stores this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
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

/*
 * Concrete binding for a sign-up sheet. It finds a container, a title and a sign-up buttons view
 * by id under a CoordinatorLayout root, and passes all four to SignUpSheetBinding. It binds no
 * data, so each pass only clears the pending flag.
 */
package app.databinding;

import app.resources2.ViewIds;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SignUpButtonsBinding3 extends SignUpSheetBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  /**
   * The root is slot 0 and the three ids take slots 1 to 3, so mapBindings is asked for 4 slots.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(ViewIds.container, 1);
    viewIdMap.put(ViewIds.tv_title, 2);
    viewIdMap.put(ViewIds.v_sign_up_buttons, 3);
  }
  /**
   * Starts at -1, but the constructor's invalidateAll sets it to 0x1 until the first pass.
   */
  private long dirtyFlags = -1;
  public SignUpButtonsBinding3(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
  }
  private SignUpButtonsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (android.widget.FrameLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (com.teldevo.ui.views.SignUpButtonsView) bindings[3]
        );
    // Clears the root's lookup tag, then setRootTag ties this binding to the root view.
    this.coordinator.setTag(null);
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

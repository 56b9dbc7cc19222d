/*
 * Binds a refreshable list layout, a SwipeRefreshLayout in slot 0 and a
 * PersistentStateRecyclerView in slot 1, to an optional view model set under variable id 59. Dirty
 * bit 0x2 stands for a full invalidate and 0x1 for a change of the whole view model object. The
 * only view write happens when 0x2 is set: the list is told not to clear its state after
 * restoration, so it runs on the first pass after construction or after invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teldevo.shared.view.android.PersistentStateRecyclerView;
import com.teldevo.ui.screens.orders.pages.OrdersTabPageViewModel;

public class OrderPageBinding extends RefreshableListBinding {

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


  public OrderPageBinding(@NonNull final DataBindingComponent bindingComponent,
                          @NonNull final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
  }

  private OrderPageBinding(@NonNull final DataBindingComponent bindingComponent,
                           @NonNull final View root, @NonNull final Object[] bindings
  ) {
    // One observable slot, local field 0, is reserved for the view model.
    super(bindingComponent, root, 1
      , (SwipeRefreshLayout) bindings[0]
      , (PersistentStateRecyclerView) bindings[1]
    );
    this.refreshLayout.setTag(null);
    this.itemList.setTag(null);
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 59 is the binding id of the view model variable
    if (59 == variableId) {
      setViewModel((OrdersTabPageViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable OrdersTabPageViewModel viewModel) {
    // Only stores the reference: no dirty bit is set, no listener is registered and no rebind is
    // requested, so setting the view model alone writes no view.
    this.viewModel = viewModel;
  }

//region properties

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeViewModel((OrdersTabPageViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModel(OrdersTabPageViewModel viewModel, int fieldId) {
    // fieldId 0 is the whole-object change id; any other property id leaves the flags untouched.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

//endregion

//region bindings

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      this.itemList.setClearStateAfterRestoration(false);
    }
  }
//endregion

}

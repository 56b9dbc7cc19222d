/*
 * Concrete binding for the orders screen. It shows either the tabs and pager, or the scroll view
 * holding the not-signed-in layout, depending on the view model's signedIn flag. setViewModel and
 * the observed-field callbacks set bits in mDirtyFlags and request a rebind. executeBindings then
 * snapshots and clears those bits, reads viewModel.signedIn and sets the three visibilities. The
 * included not-signed-in binding is invalidated, checked, given the lifecycle owner and executed
 * alongside this one.
 */
package app.databinding;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.teldevo.ui.screens.orders.OrdersViewModel;

public class OrdersFragmentBindingImpl extends OrdersFragmentBinding {
  private static final IncludedLayouts includedLayouts;

  private static final SparseIntArray viewIdMap;

  static {
    // There are seven binding slots. Slot 3, the scroll view, contains an include tagged
    // empty_orders_not_signed_view whose binding lands in slot 4.
    includedLayouts = new IncludedLayouts(7);
    includedLayouts.setIncludes(3, 
        new String[] {"empty_orders_not_signed_view"},
        new int[] {4},
        new int[] {LayoutIds.empty_orders_not_signed_view});
    viewIdMap = new SparseIntArray();
    // The app bar and toolbar are found by id in slots 5 and 6, so the constructor clears no tag
    // on them.
    viewIdMap.put(ViewIds.appbar, 5);
    viewIdMap.put(ViewIds.toolbar, 6);
  }

  public OrdersFragmentBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
  }

  private OrdersFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 3 is the number of observed local fields, matching ids 0 to 2 handled in onFieldChange.
    super(bindingComponent, root, 3
        , (com.google.android.material.appbar.AppBarLayout) bindings[5]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (app.databinding.NotSignedInViewBinding) bindings[4]
        , (ScrollView) bindings[3]
        , (com.google.android.material.tabs.TabLayout) bindings[1]
        , (androidx.appcompat.widget.Toolbar) bindings[6]
        , (androidx.viewpager2.widget.ViewPager2) bindings[2]
        );
    this.coordinator.setTag(null);
    setContainedBinding(this.notSignedInView);
    this.scrollView.setTag(null);
    this.tabs.setTag(null);
    this.viewPager.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only the invalidate-all bit is set, but 0x8 is inside the 0xd mask that executeBindings
      // tests, so a full invalidation still recomputes the visibilities.
      mDirtyFlags = 0x8L;
    }
    // The included binding keeps its own dirty state, so it has to be invalidated separately.
    notSignedInView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (notSignedInView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 59 is the id setViewModel passes to notifyPropertyChanged; any other id is refused with
    // false.
    if (59 == variableId) {
      setViewModel((com.teldevo.ui.screens.orders.OrdersViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(OrdersViewModel ViewModel) {
    // Registers the view model as local field 2, so its change notifications with fieldId 0 reach
    // onViewModelChanged and set flag 0x4.
    updateRegistration(2, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(59);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    notSignedInView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onSignedInChanged((androidx.databinding.ObservableBoolean) object, fieldId
          );
      case 1 :
        return onNotSignedInViewChanged((app.databinding.NotSignedInViewBinding) object, fieldId
          );
      case 2 :
        return onViewModelChanged((com.teldevo.ui.screens.orders.OrdersViewModel) object, fieldId
          );
    }
    return false;
  }
  private boolean onSignedInChanged(androidx.databinding.ObservableBoolean ViewModelSignedIn, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onNotSignedInViewChanged(app.databinding.NotSignedInViewBinding NotSignedInView, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onViewModelChanged(com.teldevo.ui.screens.orders.OrdersViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.teldevo.ui.screens.orders.OrdersViewModel viewModel = this.viewModel;
    int viewModelSignedInViewGone = 0;
    int viewModelSignedInViewVisible = 0;
    androidx.databinding.ObservableBoolean viewModelSignedIn = null;
    boolean viewModelSignedInGet = false;

    // 0xd combines the signedIn, viewModel and invalidate-all bits. A change only in the included
    // binding (0x2) skips the visibility work.
    if ((dirtyFlags & 0xdL) != 0) {

        if (viewModel != null) {
          // read viewModel.signedIn
          viewModelSignedIn = viewModel.getSignedIn();
        }
        // Registers local field 0 on the current signedIn observable on every such pass, so a
        // change to it calls onSignedInChanged and triggers another rebind.
        updateRegistration(0, viewModelSignedIn);

        if (viewModelSignedIn != null) {
          // read viewModel.signedIn.get()
          viewModelSignedInGet = viewModelSignedIn.get();
        }
        if((dirtyFlags & 0xdL) != 0) {
          if(viewModelSignedInGet) {
              dirtyFlags |= 0xa0L;
          }
          else {
              dirtyFlags |= 0x50L;
          }
        }
            // read viewModel.signedIn.get() ? View.GONE : View.VISIBLE
            viewModelSignedInViewGone = ((viewModelSignedInGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read viewModel.signedIn.get() ? View.VISIBLE : View.GONE
            viewModelSignedInViewVisible = ((viewModelSignedInGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Example: signedIn true gives scrollView GONE and tabs and viewPager VISIBLE. If signedIn is
    // false, or the view model or its signedIn is null, the read value stays false, so the scroll
    // view shows and the tabs and pager are hidden.
    if ((dirtyFlags & 0xdL) != 0) {
      this.scrollView.setVisibility(viewModelSignedInViewGone);
      this.tabs.setVisibility(viewModelSignedInViewVisible);
      this.viewPager.setVisibility(viewModelSignedInViewVisible);
    }
    // Runs the included binding's pending work after this binding's own updates.
    executeBindingsOn(notSignedInView);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.signedIn
      flag 1 (0x2L): notSignedInView
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): invalidate all
    flag mapping end*/
}

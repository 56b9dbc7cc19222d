/*
 * Abstract base that exposes the app bar, recycler view, swipe refresh layout, toolbar and
 * coordinator of its layout as public fields. It also holds a protected view model slot. It
 * declares no setter and no inflate helper. The concrete binding passes the views through the
 * constructor in the order shown. The view model field stays null until a subclass assigns it.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.teldevo.shared.view.android.PersistentStateRecyclerView;
import com.teldevo.ui.screens.pelrirel.PelriRelViewModel;

/**
 * Abstract holder of the multi wish list views and a PelriRelViewModel. The view fields are
 * final and assigned once in the constructor.
 */
public abstract class PelriRelBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final PersistentStateRecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  public final Toolbar toolbar;

  public final CoordinatorLayout coordinator;

  protected PelriRelViewModel viewModel;

  protected PelriRelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, PersistentStateRecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout, Toolbar toolbar, CoordinatorLayout coordinator) {
    // The local field count is passed through unchanged, so the number of observer slots is set by
    // the concrete binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.coordinator = coordinator;
  }
}

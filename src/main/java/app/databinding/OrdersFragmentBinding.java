/*
 * Exposes the orders screen layout: its app bar, toolbar, tab strip, pager, scroll view and the
 * nested binding for the not-signed-in view, plus the OrdersViewModel the layout binds to. There
 * is no static inflate or bind here. OrdersFragmentBindingImpl assigns the views through the
 * protected constructor and sets viewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.teldevo.ui.screens.orders.OrdersViewModel;

public abstract class OrdersFragmentBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final CoordinatorLayout coordinator;

  public final NotSignedInViewBinding notSignedInView;

  public final ScrollView scrollView;

  public final TabLayout tabs;

  public final Toolbar toolbar;

  public final ViewPager2 viewPager;

  /**
   * Set by OrdersFragmentBindingImpl.setViewModel and read in its executeBindings; it is null
   * until then.
   */
  protected OrdersViewModel viewModel;

  protected OrdersFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CoordinatorLayout coordinator, NotSignedInViewBinding notSignedInView,
      ScrollView scrollView, TabLayout tabs, Toolbar toolbar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.notSignedInView = notSignedInView;
    this.scrollView = scrollView;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }
}

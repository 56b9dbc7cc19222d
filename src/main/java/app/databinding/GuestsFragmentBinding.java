/*
 * Exposes the guests_fragment layout: its app bar, toolbar, scroll area, apply button, loading
 * indicator and two nested bindings for included layouts. Unlike the item bindings, it offers no
 * inflate. bind attaches to a view that is already inflated, and the one-argument form supplies
 * the default binding component before the binding is looked up by the guests_fragment layout id.
 */
package app.databinding;

import app.resources2.LayoutIds;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.teldevo.shared.view.android.LoadingDotsView;

public abstract class GuestsFragmentBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final AppCompatButton bApply;

  public final CoordinatorLayout coordinator;

  public final LinearLayout container;

  /**
   * guestsSummary and guestsHeader are bindings of their own, so the views inside those included
   * layouts are reached through them rather than through fields here.
   */
  public final GuestsSelectorBinding guestsSummary;

  public final FilterPropertyItemBinding guestsHeader;

  public final LoadingDotsView livIndicator;

  public final NestedScrollView nsvFilters;

  public final Toolbar toolbar;

  protected GuestsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, AppCompatButton bApply, CoordinatorLayout coordinator,
      LinearLayout container, GuestsSelectorBinding guestsSummary,
      FilterPropertyItemBinding guestsHeader, LoadingDotsView livIndicator,
      NestedScrollView nsvFilters, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.bApply = bApply;
    this.coordinator = coordinator;
    this.container = container;
    this.guestsSummary = guestsSummary;
    this.guestsHeader = guestsHeader;
    this.livIndicator = livIndicator;
    this.nsvFilters = nsvFilters;
    this.toolbar = toolbar;
  }

  public static GuestsFragmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static GuestsFragmentBinding bind(View view, Object component) {
    return (GuestsFragmentBinding)bind(component, view, LayoutIds.guests_fragment);
  }
}

/*
 * Abstract base for a filters screen binding: it holds final typed references to every view in the
 * layout, two nested bindings for the price and sort filters, and a view model slot. The
 * constructor receives the views already resolved and only stores them; it performs no lookup or
 * binding itself. mViewModel is never assigned here and stays null until other code sets it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.teldevo.ui.screens.filters.FiltersViewModel;
import com.teldevo.ui.views.PriceHistogramView;
import com.teldevo.ui.views.controls.BindableRangeBar;
import com.teldevo.ui.views.controls.ContentWrappingSpinner;

public abstract class FiltersScreenBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final AppCompatButton tertiaryButton;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout filterRow;

  @NonNull
  public final LinearLayout sortRow;

  @NonNull
  public final LinearLayout footerRow;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatCheckBox checkBox;

  /**
   * divider and the three dividerTop, dividerMiddle and dividerBottom fields are plain View, so
   * only generic View methods reach them without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout summaryRow;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * A ComposeView hosts Compose content inside this view hierarchy; nothing in this class sets
   * that content.
   */
  @NonNull
  public final ComposeView composeView;

  /**
   * priceFilter is typed GuestsSelectorBinding and sortFilter is typed
   * DordaTixFilterBinding. These are nested bindings, not plain views.
   */
  @NonNull
  public final GuestsSelectorBinding priceFilter;

  @NonNull
  public final DordaTixFilterBinding sortFilter;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final BindableRangeBar rangeBar;

  /**
   * chipRecycler and the six recyclers after it share one type with recycler, so the eight are
   * told apart only by field name and constructor position.
   */
  @NonNull
  public final RecyclerView chipRecycler;

  @NonNull
  public final RecyclerView amenityRecycler;

  @NonNull
  public final RecyclerView cityRecycler;

  @NonNull
  public final RecyclerView typeRecycler;

  @NonNull
  public final RecyclerView ratingRecycler;

  @NonNull
  public final RecyclerView facilityRecycler;

  @NonNull
  public final RecyclerView brandRecycler;

  @NonNull
  public final ContentWrappingSpinner spinner;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView resultCountText;

  @NonNull
  public final AppCompatTextView clearText;

  @NonNull
  public final AppCompatTextView applyText;

  @NonNull
  public final AppCompatTextView titleHintText;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerMiddle;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final PriceHistogramView priceHistogram;

  /**
   * Protected so subclasses can read and assign it; the constructor leaves it null.
   */
  protected FiltersViewModel mViewModel;

  /**
   * Each argument is stored under the field of the same name. Many share a type (eight
   * RecyclerViews, five AppCompatTextViews, four plain Views, four LinearLayouts, three buttons),
   * so swapping two at a call site still compiles but wires the wrong view into that field.
   */
  protected FiltersScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, AppCompatButton primaryButton, AppCompatButton secondaryButton,
      AppCompatButton tertiaryButton, CoordinatorLayout coordinatorLayout, LinearLayout filterRow,
      LinearLayout sortRow, LinearLayout footerRow, FrameLayout container, AppCompatCheckBox checkBox,
      View divider, LinearLayout summaryRow, RecyclerView recycler, AppCompatTextView titleText,
      ComposeView composeView, GuestsSelectorBinding priceFilter, DordaTixFilterBinding sortFilter,
      NestedScrollView scrollView, BindableRangeBar rangeBar, RecyclerView chipRecycler,
      RecyclerView amenityRecycler, RecyclerView cityRecycler, RecyclerView typeRecycler,
      RecyclerView ratingRecycler, RecyclerView facilityRecycler, RecyclerView brandRecycler,
      ContentWrappingSpinner spinner, Toolbar toolbar, AppCompatTextView resultCountText,
      AppCompatTextView clearText, AppCompatTextView applyText, AppCompatTextView titleHintText,
      View dividerTop, View dividerMiddle, View dividerBottom, PriceHistogramView priceHistogram) {
    // _localFieldCount sizes the slots the superclass keeps for observed fields; Java requires
    // this call before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.coordinatorLayout = coordinatorLayout;
    this.filterRow = filterRow;
    this.sortRow = sortRow;
    this.footerRow = footerRow;
    this.container = container;
    this.checkBox = checkBox;
    this.divider = divider;
    this.summaryRow = summaryRow;
    this.recycler = recycler;
    this.titleText = titleText;
    this.composeView = composeView;
    this.priceFilter = priceFilter;
    this.sortFilter = sortFilter;
    this.scrollView = scrollView;
    this.rangeBar = rangeBar;
    this.chipRecycler = chipRecycler;
    this.amenityRecycler = amenityRecycler;
    this.cityRecycler = cityRecycler;
    this.typeRecycler = typeRecycler;
    this.ratingRecycler = ratingRecycler;
    this.facilityRecycler = facilityRecycler;
    this.brandRecycler = brandRecycler;
    this.spinner = spinner;
    this.toolbar = toolbar;
    this.resultCountText = resultCountText;
    this.clearText = clearText;
    this.applyText = applyText;
    this.titleHintText = titleHintText;
    this.dividerTop = dividerTop;
    this.dividerMiddle = dividerMiddle;
    this.dividerBottom = dividerBottom;
    this.priceHistogram = priceHistogram;
  }
}

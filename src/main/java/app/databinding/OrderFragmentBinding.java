/*
 * Gives typed access to the views of the order_fragment layout and declares five bindable inputs:
 * an OrderViewModel, an Order, a DataLoader and two SimpleDateFormat values for check-in and
 * check-out. Both static methods bind a view tree that already exists rather than inflating one,
 * so the caller must pass the root of an inflated order_fragment layout. Subclasses pass the
 * mapped views to the constructor and implement the five setters.
 */
package app.databinding;

import app.config2.DataLoader;
import app.resources2.LayoutIds;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.teldevo.shared.common.model.orders.Order;
import com.teldevo.ui.components.cards.order.OrderCardImageView;
import com.teldevo.ui.components.cards.order.OrderCardInfoDetailsView;
import com.teldevo.ui.screens.order.OrderViewModel;
import com.teldevo.ui.views.MapView;
import com.teldevo.ui.views.containers.ObservableNestedScrollView;

import java.text.SimpleDateFormat;

public abstract class OrderFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatButton receiptButton;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton contactButton;

  @NonNull
  public final AppCompatButton reviewButton;

  @NonNull
  public final AppCompatButton offerButton;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final LinearLayout bottomContainer;

  /**
   * A Guideline only positions constraints and draws nothing.
   */
  @NonNull
  public final Guideline contentGuideline;

  /**
   * A nested binding for an included layout rather than a view; the included views are reached
   * through it.
   */
  @NonNull
  public final OrderStatusBinding summaryPanel;

  @NonNull
  public final ComposeView headerCompose;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final ComposeView detailsCompose;

  @NonNull
  public final View detailsDivider;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final View sectionDivider;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView ofLocationTrail;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ComposeView mapCompose;

  @NonNull
  public final View mapDivider;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final ComposeView pricesCompose;

  @NonNull
  public final View pricesDivider;

  @NonNull
  public final RecyclerView ofStoryContent;

  @NonNull
  public final ComposeView extrasCompose;

  @NonNull
  public final View extrasDivider;

  @NonNull
  public final RecyclerView cancellationPolicyList;

  @NonNull
  public final RecyclerView termsList;

  @NonNull
  public final ObservableNestedScrollView svContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView checkInDate;

  @NonNull
  public final AppCompatTextView checkInLabel;

  @NonNull
  public final AppCompatTextView checkOutDate;

  @NonNull
  public final AppCompatTextView checkOutLabel;

  @NonNull
  public final AppCompatTextView priceLabel;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView seventhLabel;

  @NonNull
  public final AppCompatTextView travelPriceLabel;

  @NonNull
  public final AppCompatTextView travelPriceText;

  /**
   * The custom card views are held as plain views like the rest, not as nested bindings.
   */
  @NonNull
  public final OrderCardImageView imageCard;

  @NonNull
  public final OrderCardInfoDetailsView detailsCard;

  @Bindable
  protected OrderViewModel mOrderViewModel;

  @Bindable
  protected Order mOrder;

  @Bindable
  protected DataLoader mLocationModel;

  /**
   * SimpleDateFormat is not thread-safe, so a format passed in should only be used from one
   * thread.
   */
  @Bindable
  protected SimpleDateFormat mCheckInDateFormat;

  @Bindable
  protected SimpleDateFormat mCheckOutDateFormat;

  /**
   * Takes the views in a fixed positional order that subclasses must match. Many parameters share
   * a type, such as AppCompatTextView or ComposeView, so swapped arguments still compile and would
   * put a view in the wrong field.
   */
  protected OrderFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, AppCompatButton receiptButton, AppCompatButton cancelButton,
      AppCompatButton contactButton, AppCompatButton reviewButton, AppCompatButton offerButton,
      LinearLayout topContainer, LinearLayout bottomContainer, Guideline contentGuideline,
      OrderStatusBinding summaryPanel, ComposeView headerCompose, View headerDivider,
      ComposeView detailsCompose, View detailsDivider, AppCompatTextView titleText,
      View sectionDivider, AppCompatTextView dateText, AppCompatTextView ofLocationTrail, MapView mapView,
      ComposeView mapCompose, View mapDivider, AppCompatButton actionButton,
      ComposeView pricesCompose, View pricesDivider, RecyclerView ofStoryContent,
      ComposeView extrasCompose, View extrasDivider, RecyclerView cancellationPolicyList,
      RecyclerView termsList, ObservableNestedScrollView svContent, Toolbar toolbar,
      AppCompatTextView checkInDate, AppCompatTextView checkInLabel, AppCompatTextView checkOutDate,
      AppCompatTextView checkOutLabel, AppCompatTextView priceLabel, AppCompatTextView priceText,
      AppCompatTextView seventhLabel, AppCompatTextView travelPriceLabel, AppCompatTextView travelPriceText,
      OrderCardImageView imageCard, OrderCardInfoDetailsView detailsCard) {
    // _localFieldCount sizes the base class's table of observable registrations.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.receiptButton = receiptButton;
    this.cancelButton = cancelButton;
    this.contactButton = contactButton;
    this.reviewButton = reviewButton;
    this.offerButton = offerButton;
    this.topContainer = topContainer;
    this.bottomContainer = bottomContainer;
    this.contentGuideline = contentGuideline;
    this.summaryPanel = summaryPanel;
    this.headerCompose = headerCompose;
    this.headerDivider = headerDivider;
    this.detailsCompose = detailsCompose;
    this.detailsDivider = detailsDivider;
    this.titleText = titleText;
    this.sectionDivider = sectionDivider;
    this.dateText = dateText;
    this.ofLocationTrail = ofLocationTrail;
    this.mapView = mapView;
    this.mapCompose = mapCompose;
    this.mapDivider = mapDivider;
    this.actionButton = actionButton;
    this.pricesCompose = pricesCompose;
    this.pricesDivider = pricesDivider;
    this.ofStoryContent = ofStoryContent;
    this.extrasCompose = extrasCompose;
    this.extrasDivider = extrasDivider;
    this.cancellationPolicyList = cancellationPolicyList;
    this.termsList = termsList;
    this.svContent = svContent;
    this.toolbar = toolbar;
    this.checkInDate = checkInDate;
    this.checkInLabel = checkInLabel;
    this.checkOutDate = checkOutDate;
    this.checkOutLabel = checkOutLabel;
    this.priceLabel = priceLabel;
    this.priceText = priceText;
    this.seventhLabel = seventhLabel;
    this.travelPriceLabel = travelPriceLabel;
    this.travelPriceText = travelPriceText;
    this.imageCard = imageCard;
    this.detailsCard = detailsCard;
  }

  /**
   * Each setter is declared here, so code holding only this base type can set all five inputs;
   * every one accepts null.
   */
  public abstract void setOrderViewModel(@Nullable OrderViewModel orderViewModel);

  public abstract void setOrder(@Nullable Order order);

  public abstract void setLocationModel(@Nullable DataLoader locationModel);

  public abstract void setCheckInDateFormat(@Nullable SimpleDateFormat checkInDateFormat);

  public abstract void setCheckOutDateFormat(@Nullable SimpleDateFormat checkOutDateFormat);

  @NonNull
  public static OrderFragmentBinding inflate(@NonNull View root) {
    // Despite its name, this does not inflate anything: it binds the given root using the default
    // component.
    return inflateWithComponent(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderFragmentBinding inflateWithComponent(@NonNull View root,
      @Nullable Object component) {
    // bind attaches a binding to the existing views under the order_fragment layout id; the cast
    // requires that id's binding to be this type.
    return (OrderFragmentBinding)bind(component, root, LayoutIds.order_fragment);
  }
}

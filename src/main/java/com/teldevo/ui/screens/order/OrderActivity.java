/*
 * Shows the details of one order whose ID arrives in the "order_id" extra; validateIntent rejects
 * an empty or missing ID before the screen is built. The OrderViewModel loads the order into its
 * order field, and each value emitted there runs bindOrder. bindOrder fills the facilities and
 * details sections, binds price info, centers the map, updates the support button and rebuilds the
 * options menu. Every button handler reads the current order from the view model, does nothing
 * when it is null, and reports a tracking call on the view model before starting the next screen.
 * Feature flags control which sections, support options and disclaimers appear. The map helper is
 * created in bindViewModel and released in onDestroy.
 */
package com.teldevo.ui.screens.order;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.common.collect.Lists;
import com.teldevo.MainApplication;
import com.teldevo.R;
import com.teldevo.config.FeatureFlags;
import com.teldevo.data.models.CustomerSupportInfo;
import com.teldevo.data.models.orders.Order;
import app.di.UserSession;
import com.teldevo.databinding.OrderActivityBinding;
import com.teldevo.domain.orders.OrderRepository;
import com.teldevo.domain.pricing.PriceFormatter;
import com.teldevo.errorhandling.ErrorLocalizer;
import app.errors2.ErrorCategory;
import com.teldevo.errorhandling.categories.ErrorCategory2;
import com.teldevo.errors.exceptions.CategorizedException;
import com.teldevo.presentation.base.BaseActivity;
import app.di.infosheet.InfoDialog;
import com.teldevo.presentation.map.view.MapHelper;
import com.teldevo.presentation.util.CalendarIntents;
import com.teldevo.presentation.util.InsetsHelper;
import com.teldevo.presentation.util.ViewPaddingUtils;
import app.maps.MapIntents;
import com.teldevo.presentation.util.orders.OrderBarHelper;
import com.teldevo.rx.ObservableFields;
import com.teldevo.shared.common.tracking.TrackingScreen;
import com.teldevo.ui.screens.browser.htg.HtgBrowserActivity;
import com.teldevo.ui.screens.costs.CostsActivity;
import price.breakdown.OrderCostSource;
import com.teldevo.ui.screens.customersupport.CustomerSupportActivity;
import com.teldevo.ui.screens.details.DetailsActivity;
import com.teldevo.ui.screens.detailsmap.DetailsMapActivity;
import com.teldevo.ui.screens.order.info.OrderInfo;
import com.teldevo.ui.screens.order.info.OrderInfoSection;
import com.teldevo.ui.views.SnackbarHelper;
import app.util2.DeviceUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Locale;

public class OrderActivity extends BaseActivity<OrderViewModel, OrderActivityBinding> {

    /**
     * Injected in onCreate before super.onCreate; the view model and helpers are built from them.
     */
    OrderRepository orderRepository;
    PriceFormatter priceFormatter;
    FeatureFlags featureFlags;
    UserSession userSession;
    /**
     * Created and initialised in bindViewModel, used by bindOrder and the map tap listener, and
     * destroyed in onDestroy.
     */
    private MapHelper mapHelper;

    private void bindPriceInfo(@NonNull OrderActivityBinding binding, @NonNull Order order) {
        // The info dialog and the trailing info icon are only added when the travel price carries
        // a non-empty description; each step in the null chain guards a missing part of the cost.
        if (order.getCost() != null && order.getCost().getTravelPrice() != null &&
                !TextUtils.isEmpty(order.getCost().getTravelPrice().getDescription())) {

            binding.travelPriceContainer.setOnClickListener(v -> {
                InfoDialog.Companion.create(
                        v.getContext(),
                        order.getCost().getTravelPrice().getDescription()
                ).show();
            });
            binding.travelPrice.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_info_16dp, 0);
        }
        // The disclaimer is shown only when the current market is in the feature-flag list of
        // enabled markets.
        final boolean supportedMarket = featureFlags.getEnabledMarkets().contains(localeSettings.getMarket());
        binding.priceDisclaimer.setVisibility(supportedMarket ? View.VISIBLE : View.GONE);
    }

    private void onPropertyReviewClicked(OrderViewModel viewModel, View v) {
        Order order = viewModel.order.get();
        // Only orders that still need a property review open the in-app browser at the order's
        // review URL.
        if (order != null && order.isPropertyReviewNeeded()) {
            viewModel.onPropertyReviewClicked();
            startActivity(HtgBrowserActivity.createIntent(
                    this,
                    Uri.parse(order.getPropertyReviewUrl()),
                    TrackingScreen.BOOKING_PROPERTY_REVIEW
            ));
        }
    }

    private void onDetailsClicked(OrderViewModel viewModel, View v) {
        Order order = viewModel.order.get();
        if (order != null) {
            viewModel.onDetailsClicked();

            // The details screen gets a one-element offer list holding this order's offer ID, with
            // "booking" as the source.
            startActivity(
                    DetailsActivity.createOffersIntent(
                            this,
                            Lists.newArrayList(order.obtainOfferId()),
                            "booking"
                    )
            );
        }
    }

    private void onMapClicked(OrderViewModel viewModel, View v) {
        Order order = viewModel.order.get();
        // The button needs a geo location; it reports a navigation click and starts an external
        // navigation intent for that position.
        if (order != null && order.getGeoLocation() != null) {
            viewModel.onNavigationClicked();

            startActivity(MapIntents.navigationIntent(order.getGeoLocation()));
        }
    }

    private void onCostsClicked(OrderViewModel viewModel, View v) {
        Order order = viewModel.order.get();
        if (order != null) {
            viewModel.onCostsClicked();

            // Costs are shown from the order's cost wrapped in OrderCostSource.
            startActivity(
                    CostsActivity.Companion.createIntent(
                            this,
                            new OrderCostSource(order.getCost()),
                            false
                    )
            );
        }
    }

    /**
     * Runs when the embedded map is tapped. Unlike the map button, it reports onMapClicked and
     * opens the in-app detail map with accommodation type and trail end.
     */
    private void onLocationTrailClicked(OrderViewModel viewModel) {
        Order order = viewModel.order.get();
        if (order != null && order.getGeoLocation() != null) {
            viewModel.onMapClicked();

            startActivity(
                    DetailsMapActivity.newIntentForLocation(this,
                            order.getGeoLocation(),
                            order.getAccommodationType(),
                            order.getLocationTrailEnd()
                    )
            );
        }
    }

    private void bindOrder(OrderInfoSection facilities,
                           OrderInfoSection detailedInfo,
                           OrderActivityBinding binding,
                           Order order) throws Exception {

        OrderInfo orderInfo = new OrderInfo(order);

        // Sections whose flag is off are never filled, so their lists keep whatever they held
        // before.
        if (featureFlags.isFacilitiesEnabled()) {
            facilities.setItems(orderInfo.getFacilities());
        }
        if (featureFlags.isDetailsEnabled()) {
            detailedInfo.setItems(orderInfo.getDetails());
        }

        binding.setOrder(order);
        bindPriceInfo(binding, order);
        // Forces the pending data-binding changes onto the views right away, so the layout
        // reflects this order before the map and support button are updated.
        binding.executePendingBindings();

        if (order.getGeoLocation() != null) {
            // The map is only centered when the order has a location.
            mapHelper.showLocation(order.getGeoLocation(), null);
        }

        bindSupportVisibility(order);
        // Rebuilding the menu makes onCreateOptionsMenu re-evaluate the calendar item for the new
        // order.
        invalidateOptionsMenu();
    }

    private void onCustomerSupportClicked(OrderViewModel viewModel, View view) {
        TrackingScreen screen = null;
        CustomerSupportInfo customerSupportInfo = null;
        boolean allowContact = false;
        // With provider support on, the order's own support info is used, or an empty one when
        // absent, and the provider name is set, falling back to "". If the order is null here the
        // info stays null and nothing opens. With provider support off, the view model's info is
        // used with contact disabled.
        if (featureFlags.isProviderSupportEnabled()) {
            Order order = viewModel.order.get();
            if (order != null) {
                customerSupportInfo = order.getCustomerSupportInfo() != null ? order.getCustomerSupportInfo() : new CustomerSupportInfo();
                customerSupportInfo.setProviderName(order.getProviderName() != null ? order.getProviderName() : "");
            }
            screen = TrackingScreen.PROVIDER_CUSTOMER_SUPPORT;
            allowContact = featureFlags.isProviderContactEnabled();
        } else if (viewModel.getCustomerSupportInfo() != null) {
            customerSupportInfo = viewModel.getCustomerSupportInfo();
            screen = TrackingScreen.CUSTOMER_SUPPORT;
        }

        if (customerSupportInfo != null) {
            // The locale code uses underscores while Locale.forLanguageTag expects BCP 47 hyphens,
            // so for example "en_GB" becomes "en-GB".
            final String localeTag = localeSettings.getLocaleCode().replace("_", "-");
            Locale locale = Locale.forLanguageTag(localeTag);
            viewModel.onCustomerSupportClicked();
            startActivity(CustomerSupportActivity.createIntent(
                    this,
                    customerSupportInfo,
                    locale,
                    screen,
                    allowContact,
                    false)
            );
        }
    }

    private void onRetryClicked(View view) {
        // Snackbar retry reloads the order through the view model.
        getViewModel().reload();
    }

    @NonNull
    public static Intent newIntent(@NonNull Context context,
                                   @NonNull String orderId) {
        Intent intent = new Intent(context, OrderActivity.class);
        intent.putExtra("order_id", orderId);
        return intent;
    }

    private void bindCustomerSupportButton(@NonNull OrderActivityBinding binding, @NonNull OrderViewModel viewModel) {
        // The click listener is only attached when customer support is enabled;
        // bindSupportVisibility may later hide the button per order.
        if (featureFlags.isCustomerSupportEnabled()) {
            binding.customerSupportButton.setOnClickListener(v -> this.onCustomerSupportClicked(viewModel, v));
        }
        binding.customerSupportButton.setVisibility(featureFlags.isCustomerSupportEnabled() ? View.VISIBLE : View.GONE);
    }

    private void showOrderError(@NonNull Throwable e) {
        SnackbarHelper.make(
                getBinding().coordinator,
                ErrorLocalizer.localize(this, e),
                this::onRetryClicked
        )
                .show();
    }

    private void bindSupportVisibility(@NonNull Order order) {
        // The support info counts as present only with provider support on and a non-null, valid
        // info on the order.
        boolean supportPresent = featureFlags.isProviderSupportEnabled()
                && order.getCustomerSupportInfo() != null
                && order.getCustomerSupportInfo().isValid();

        // The contact button is allowed when provider contact is on, when provider support is off,
        // or when valid support info exists. For example, with provider support on, contact off
        // and no info on the order, all three are false and the button is hidden.
        boolean contactVisible = featureFlags.isProviderContactEnabled()
                || !featureFlags.isProviderSupportEnabled()
                || supportPresent;

        // Even when contact is allowed, the customer-support flag must also be on for the button
        // to be visible.
        int visibility = featureFlags.isCustomerSupportEnabled() && contactVisible
                ? View.VISIBLE
                : View.GONE
                ;

        getBinding().customerSupportButton.setVisibility(visibility);
    }

    @Override
    protected void bindViewModel(@NonNull OrderActivityBinding binding, @NonNull OrderViewModel viewModel) {
        // On a tablet that is not in portrait, the toolbar scroll flags are cleared so it stays
        // fixed. Otherwise the window is made full size and the system insets become toolbar top
        // padding and coordinator bottom padding.
        if (DeviceUtils.isTablet() && !DeviceUtils.isPortrait()) {
            if (binding.toolbar.getLayoutParams() instanceof AppBarLayout.LayoutParams) {
                ((AppBarLayout.LayoutParams)binding.toolbar.getLayoutParams()).setScrollFlags(
                        0
                );
            }
         } else {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            InsetsHelper.applyInsets(
                    binding.getRoot(),
                    ((topInset, bottomInset) -> {
                        ViewPaddingUtils.setTopPadding(binding.toolbar, topInset);
                        ViewPaddingUtils.setBottomPadding(binding.coordinator, bottomInset);
                    })
            );
        }

        // Tablets in landscape get a close icon; every other layout gets a back arrow.
        setupToolbar(binding.toolbar,
                true,
                true,
                true,
                DeviceUtils.isTablet() && DeviceUtils.isLandscape() ?
                        R.drawable.ic_close_24dp :
                        R.drawable.ic_arrow_left_light_24dp
        );

        binding.setFeatureFlags(featureFlags);

        // The map helper must exist before bindOrder runs, because each bound order with a
        // location is shown on it.
        mapHelper = new MapHelper(binding.mapView, 16, true);
        mapHelper.init();
        OrderBarHelper orderBarHelper = new OrderBarHelper(
                this,
                viewModel.getOrderSource(),
                featureFlags,
                localeSettings,
                userSession
        );

        // The order bar helper is attached to the view model before being handed to the binding.
        orderBarHelper.attach(viewModel);

        binding.setOrderBarHelper(orderBarHelper);

        binding.setCurrency(localeSettings.getCurrency());
        binding.setTimeZone(localeSettings.getTimeZone());

        binding.propertyReviewButton.setOnClickListener(v -> onPropertyReviewClicked(viewModel, v));
        binding.detailsButton.setOnClickListener(v -> onDetailsClicked(viewModel, v));
        binding.mapButton.setOnClickListener(v -> onMapClicked(viewModel, v));
        binding.costsButton.setOnClickListener(v -> onCostsClicked(viewModel, v));
        bindCustomerSupportButton(binding, viewModel);

        mapHelper.setOnMapClickListener(() -> onLocationTrailClicked(viewModel));

        // Facilities and details each get their own OrderInfoSection; both lists disable nested
        // scrolling so the enclosing layout scrolls them, and are made non-focusable.
        OrderInfoSection facilitiesAdapter = new OrderInfoSection(viewModel);
        binding.facilitiesList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.facilitiesList.setAdapter(facilitiesAdapter.getAdapter());
        binding.facilitiesList.setNestedScrollingEnabled(false);
        binding.facilitiesList.setFocusable(false);

        OrderInfoSection detailsAdapter = new OrderInfoSection(viewModel);
        binding.detailsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.detailsList.setAdapter(detailsAdapter.getAdapter());
        binding.detailsList.setNestedScrollingEnabled(false);
        binding.detailsList.setFocusable(false);

        // Each emitted error shows a localized snackbar on the coordinator with a retry action.
        ObservableFields
                .fromField(viewModel.error)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .z0(this::showOrderError)
        ;

        // Every order value, including each reload, is rebound through bindOrder with the two
        // section adapters created above.
        ObservableFields
                .fromField(viewModel.order)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .z0(value -> {
                    bindOrder(facilitiesAdapter, detailsAdapter, binding, value);
                })
        ;
    }

    @NonNull
    @Override
    protected OrderViewModel createViewModel(@Nullable Bundle savedInstanceState) {
        // The ID has already passed validateIntent, which rejects empty or missing values.
        String orderId = getIntent().getStringExtra("order_id");
        return new OrderViewModel(
                analytics,
                priceFormatter,
                orderRepository,
                featureFlags,
                orderId
        );
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection precedes super.onCreate because createViewModel passes the injected fields.
        MainApplication.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean validateIntent(@Nullable Bundle savedInstanceState) {
        String orderId = getIntent().getStringExtra("order_id");
        // An empty or missing ID is reported under the "orders" category and false is returned, so
        // order details are not opened.
        if (TextUtils.isEmpty(orderId)) {
            CategorizedException.ofError(new NullPointerException("The order ID is invalid or missing. Order details could not be opened."))
                    .of(ErrorCategory.forName("orders"))
                    .report();
            return false;
        }
        return true;
    }

    @Override
    @LayoutRes
    protected int getLayoutId() {
        return R.layout.order_activity;
    }

    @Override
    public boolean onCreateOptionsMenu(@NonNull Menu menu) {
        getMenuInflater().inflate(R.menu.order_activity, menu);
        Order order = getViewModel().order.get();
        // Evaluated when the menu is created and again each time an order binds. Without an order
        // the calendar item stays hidden; otherwise it needs an upcoming trip that is confirmed or
        // awaiting approval.
        boolean visible = order != null &&
                order.isUpcomingTrip() &&
                (order.status().isConfirmed() || order.status().isWaitingForApproval());
        menu.findItem(R.id.menu_add_to_calendar).setVisible(visible);
        return true;
    }

    @Override
    protected void onDestroy() {
        // The map helper is released before the base class tears down the activity.
        mapHelper.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.menu_add_to_calendar) {
            Order order = getViewModel().order.get();
            // Without a loaded order, a warning is reported under "orders" instead of opening the
            // calendar; the item counts as handled in both cases.
            if (order != null) {
                getViewModel().onAddToCalendarClicked();
                startActivity(CalendarIntents.create(
                        this,
                        order,
                        localeSettings.getTimeZone())
                );
            } else {
                CategorizedException.ofWarning(new NullPointerException("The order data is missing or invalid. Calendar Intent can not be started."))
                        .of(ErrorCategory2.forName("orders"))
                        .report();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

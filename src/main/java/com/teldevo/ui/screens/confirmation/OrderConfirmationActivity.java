/*
 * Shows the result of a completed order. The screen reads an order id and an offer from its
 * intent, builds an OrderConfirmationViewModel from them, and redraws the order, its cost rows and
 * the support button each time the model's order value emits. Errors from the model appear in a
 * snackbar whose action calls retry. When the auto-refresh toggle is on, a ReloadEvent is
 * dispatched through a chain tied to the activity's lifetime. Buttons lead to the offer details,
 * the home screen (optionally followed by email sign-up), customer support and, from the menu, a
 * calendar entry built from the order.
 */
package com.teldevo.ui.screens.confirmation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.common.collect.Lists;
import com.teldevo.MainApplication;
import com.teldevo.R;
import com.teldevo.rx.RxUtils;
import com.teldevo.presentation.base.BaseActivity2;
import com.teldevo.presentation.base.events.ReloadEvent;
import com.teldevo.presentation.helpers.InsetsHelper;
import com.teldevo.presentation.helpers.ViewPaddingUtils;
import com.teldevo.presentation.helpers.CalendarIntentFactory;
import com.teldevo.data.models.CustomerSupportInfo;
import com.teldevo.data.models.Offer;
import com.teldevo.data.models.orders.Order;
import app.di.UserSession;
import com.teldevo.errors.exceptions.CategorizedException;
import com.teldevo.config.RemoteConfig;
import com.teldevo.domain.orders.OrderRepository;
import app.config2.OrderService;
import com.teldevo.tracker.TrackingScreen;
import com.teldevo.databinding.OrderConfirmationActivityBinding;
import com.teldevo.ui.screens.authentication.email.SignUpEmailActivity;
import com.teldevo.ui.screens.costs.list.CostBreakdown;
import com.teldevo.ui.screens.costs.list.CostsListHelper;
import com.teldevo.ui.screens.customersupport.CustomerSupportActivity;
import com.teldevo.ui.screens.details.DetailsActivity;
import com.teldevo.ui.screens.main.MainActivity;
import com.teldevo.ui.views.SnackbarHelper;
import app.util2.DeviceUtils;
import com.teldevo.errorhandling.ErrorLocalizer;
import app.errors2.ErrorCategory;
import com.teldevo.errorhandling.categories.ErrorCategory2;
import com.trello.rxlifecycle2.android.ActivityEvent;

import g.a.x;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class OrderConfirmationActivity extends BaseActivity2<OrderConfirmationViewModel, OrderConfirmationActivityBinding> {

    /**
     * Remote feature toggles are read when a handler runs or a bind happens, so support, sign-up
     * and auto-refresh behaviour follows whatever they return at that moment.
     */
    RemoteConfig featureToggles;

    UserSession userSession;

    OrderRepository orderRepository;

    OrderService orderService;

    /**
     * Opens the details screen for only this order's offer, as a one-element id list with source
     * "booking". createOffersIntent gives that caller id 7, so the details screen loads it through
     * its booking branch. Nothing happens while the order has not loaded.
     */
    private void openOfferDetails(OrderConfirmationViewModel viewModel, View view) {
        Order order = viewModel.order.get();
        if (order != null) {
            startActivity(DetailsActivity.createOffersIntent(this,
                    Lists.newArrayList(order.obtainOfferId()), "booking"));
        }
    }

    private void onGoHomeClicked(OrderConfirmationViewModel viewModel, View view) {
        viewModel.trackGoHome();

        startActivity(MainActivity.createIntent(this));

        // Sign-up is started after MainActivity so it sits on top of the home screen. It is
        // offered only when the toggle is on, no user is logged in and the model has a non-empty
        // email.
        if (featureToggles.isSignUpAfterBookingEnabled() && !userSession.isLoggedIn() && !TextUtils.isEmpty(viewModel.getEmail())) {
            startActivity(SignUpEmailActivity.createIntent(this, viewModel.getEmail()));
        }
    }

    /**
     * Runs for each emitted order. It binds the order to the layout and flushes pending bindings
     * at once so the views match before the list changes. It then replaces the cost rows with the
     * breakdown built from order.getCost() and recomputes support visibility for this order.
     */
    private void bindOrder(OrderConfirmationActivityBinding binding, CostsListHelper costsAdapter, Order order) throws Exception {
        CostBreakdown costBreakdown = CostBreakdown.builder(order.getCost()).build();

        binding.setOrder(order);
        binding.executePendingBindings();

        costsAdapter.setItems(new ArrayList<>(costBreakdown.toItems(this)));

        updateSupportVisibility(order);
    }

    /**
     * With provider support on, the order's own support info is used, or an empty
     * CustomerSupportInfo when it has none, stamped with the provider name or "" when that is
     * null. Otherwise the model's info is used with the general support screen. If no info
     * results, for example provider support on but no order loaded yet, the click does nothing and
     * nothing is tracked.
     */
    private void onSupportClicked(OrderConfirmationViewModel viewModel, View view) {
        CustomerSupportInfo info;
        TrackingScreen screen;
        boolean useCustomerSupportName = false;

        if (featureToggles.isProviderSupportEnabled()) {
            Order order = viewModel.order.get();
            if (order != null) {
                info = order.getCustomerSupportInfo() != null ? order.getCustomerSupportInfo() : new CustomerSupportInfo();
                info.setProviderName(order.getProviderName() != null ? order.getProviderName() : "");
            } else {
                info = null;
            }
            screen = TrackingScreen.PROVIDER_CUSTOMER_SUPPORT;
            // Only the provider branch can turn on the support name; the other branches keep
            // false.
            useCustomerSupportName = featureToggles.isCustomerSupportNameEnabled();

        } else if (viewModel.getCustomerSupportInfo() != null) {
            info = viewModel.getCustomerSupportInfo();
            screen = TrackingScreen.CUSTOMER_SUPPORT;
        } else {
            info = null;
            screen = null;
        }

        if (info != null) {
            // A code such as "en_US" becomes "en-US", the hyphenated form forLanguageTag parses;
            // settings comes from the base activity.
            Locale locale = Locale.forLanguageTag(settings.getLocaleCode().replace("_", "-"));
            viewModel.trackCustomerSupport();
            startActivity(CustomerSupportActivity.createIntent(this, info, locale, screen, useCustomerSupportName, false));
        }

    }

    /**
     * Snackbar action wired in showError; asks the model to retry.
     */
    private void onRetryClicked(View view) {
        getViewModel().retry();
    }

    /**
     * Receives each value from the auto-refresh chain; the value itself plays no part, it only
     * triggers a ReloadEvent on the model.
     */
    private void retryLoad(Long it) throws Exception {
        getViewModel().dispatchEvent(new ReloadEvent());
    }

    @NonNull
    public static Intent createIntent(@NonNull Context context, @NonNull String orderId, @NonNull Offer offer) {
        Intent intent = new Intent(context, OrderConfirmationActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("offer", offer);
        return intent;
    }

    /**
     * The listener is attached only when customer support is enabled, matching the visibility set
     * below. updateSupportVisibility later narrows visibility once an order arrives.
     */
    private void bindSupportButton(@NonNull OrderConfirmationActivityBinding binding, @NonNull OrderConfirmationViewModel viewModel) {
        if (featureToggles.isCustomerSupportEnabled()) {
            binding.supportButton.setOnClickListener(v -> onSupportClicked(viewModel, v));
        }

        binding.supportButton.setVisibility(featureToggles.isCustomerSupportEnabled() ? View.VISIBLE : View.GONE);
    }

    /**
     * The message comes from ErrorLocalizer for this throwable, and the snackbar's action retries
     * through onRetryClicked.
     */
    private void showError(@NonNull Throwable it) {
        SnackbarHelper.make(((OrderConfirmationActivityBinding) getBinding()).content, ErrorLocalizer.getMessage(OrderConfirmationActivity.this, it), this::onRetryClicked).show();
    }

    /**
     * Called once from bindContent and does anything only when the auto-refresh toggle is on. The
     * chain starts from x.J with 2 seconds, is bound until DESTROY, passes its values to retryLoad
     * and reports failures as warnings in the orders category.
     */
    private void scheduleRetry() {
        if (featureToggles.isOrderAutoRefreshEnabled()) {
            x.J(2, TimeUnit.SECONDS)
                    .g(bindUntilEvent(ActivityEvent.DESTROY))
                    .E(this::retryLoad,
                            it -> CategorizedException.ofWarning(it).withCategory(ErrorCategory2.of("orders")).report());
        }
    }

    /**
     * Shows the button only when customer support is enabled and one of these holds: the
     * support-name toggle is on, provider support is off, or the order's support info exists and
     * isValid. Example: support on, name off, provider on and no support info on the order gives
     * GONE, even though bindSupportButton made it visible.
     */
    private void updateSupportVisibility(@NonNull Order order) {
        boolean showCall = featureToggles.isCustomerSupportEnabled() &&
                (featureToggles.isCustomerSupportNameEnabled() || !featureToggles.isProviderSupportEnabled() ||
                        (order.getCustomerSupportInfo() != null && order.getCustomerSupportInfo().isValid()));

        ((OrderConfirmationActivityBinding) getBinding()).supportButton.setVisibility(showCall ? View.VISIBLE : View.GONE);
    }

    @Override
    @LayoutRes
    protected int getLayoutId() {
        return R.layout.order_confirmation_activity;
    }

    /**
     * Wires the screen once: insets or a fixed toolbar, the toolbar with a close icon, the cost
     * list, click handlers and the support button, then the error and order subscriptions, and
     * last the optional auto-refresh. The costsAdapter made here is reused by every later
     * bindOrder call.
     */
    @Override
    protected void bindContent(@NonNull OrderConfirmationActivityBinding binding, @NonNull OrderConfirmationViewModel viewModel) {
        // Insets
        if (!DeviceUtils.isTablet()) {
            // On phones, the system bar insets pad the toolbar top and the content bottom. On
            // tablets, the toolbar's scroll flags are cleared instead so it stays in place.
            InsetsHelper.applyInsets(binding.getRoot(), (top, bottom) -> {
                ViewPaddingUtils.addTopPadding(binding.toolbar, top);
                ViewPaddingUtils.addBottomPadding(binding.content, bottom);
            });
        } else if (binding.toolbar.getLayoutParams() instanceof AppBarLayout.LayoutParams) {
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) binding.toolbar.getLayoutParams();
            params.setScrollFlags(0);
        }

        // Toolbar
        setupToolbar(binding.toolbar, true, true, true,
                R.drawable.ic_close_24dp);

        CostsListHelper costsAdapter = new CostsListHelper(featureToggles, settings);
        binding.costsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.costsList.setAdapter(costsAdapter.getAdapter());
        // Nested scrolling off and no focus keep the cost list from scrolling on its own or taking
        // focus.
        binding.costsList.setNestedScrollingEnabled(false);
        binding.costsList.setFocusable(false);

        binding.setDisplayConfig(settings.getDisplayConfig());

        // Click listeners
        binding.viewOfferButton.setOnClickListener(v -> openOfferDetails(viewModel, v));
        binding.goHomeButton.setOnClickListener(v -> onGoHomeClicked(viewModel, v));

        // Support button
        bindSupportButton(binding, viewModel);

        // Events
        RxUtils.toObservable(viewModel.errors)
                .q(bindUntilEvent(ActivityEvent.DESTROY))
                .z0(it -> showError(it));

        // Each order emission rebinds the screen. This stream and the error stream are bound until
        // DESTROY through bindUntilEvent.
        RxUtils.toObservable(viewModel.order)
                .q(bindUntilEvent(ActivityEvent.DESTROY))
                .z0(order -> bindOrder(binding, costsAdapter, order));

        scheduleRetry();
    }

    @Override
    @NonNull
    protected OrderConfirmationViewModel createViewModel(@Nullable Bundle savedInstanceState) {
        // The order id has already been checked by validateIntent; the offer extra is passed on as
        // read, and is null if it was never put.
        String orderId = getIntent().getStringExtra("order_id");
        Offer offer = getIntent().getParcelableExtra("offer");
        return new OrderConfirmationViewModel(
                viewModelDependencies,
                orderRepository,
                orderService,
                featureToggles,

                orderId,
                offer);
    }

    @Override
    public void onBackPressed() {
        // The close is tracked before the base class handles back.
        getViewModel().trackClose();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the injected fields are set before any
        // base-class creation step can use them.
        MainApplication.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(@NonNull Menu menu) {
        getMenuInflater().inflate(R.menu.order_activity, menu);
        // The calendar item is shown whether or not an order has loaded; onOptionsItemSelected
        // deals with a missing order.
        menu.findItem(R.id.menu_add_to_calendar).setVisible(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.menu_add_to_calendar) {
            Order order = getViewModel().order.get();
            if (order != null) {
                getViewModel().trackAddToCalendar();
                startActivity(CalendarIntentFactory.create(this, order, settings.getCalendarConfig()));
            } else {
                // With no order yet, a warning in the orders category is reported and no calendar
                // opens; the item still counts as handled, since true is returned below.
                CategorizedException.ofWarning(new NullPointerException("The order data is missing or invalid. Calendar Intent can not be started."))
                        .withCategory(ErrorCategory2.of("orders"))
                        .report();
            }
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected boolean validateIntent(@Nullable Bundle savedInstanceState) {
        // Only the order id is checked. Both null and "" fail, in which case an error in the
        // orders category is reported and false is returned.
        if (TextUtils.isEmpty(getIntent().getStringExtra("order_id"))) {
            CategorizedException.ofError(new NullPointerException("The order ID is invalid or missing. Order confirmation screen could not be opened."))
                    .withCategory(ErrorCategory.of("orders"))
                    .report();
            return false;
        }
        return true;
    }
}

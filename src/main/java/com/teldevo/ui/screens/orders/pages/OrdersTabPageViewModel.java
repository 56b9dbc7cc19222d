/*
 * Backs one orders tab page: it watches the repository's load status and its result stream, passes
 * each loaded list to the subclass through showOrders, and drives the refreshing flag and error
 * field the view binds to. initialize must run first, since it starts both subscriptions. A
 * refresh goes through requestRefresh, which subscribes to results again when the earlier
 * subscription has ended and then asks the repository to reload. The skipNextRefresh flag, shared
 * by onRefreshRequested and the status handler, decides whether a REFRESHING status wipes the
 * adapter. Subclasses supply the tab type, adapter, date format, empty item and display.
 */
package com.teldevo.ui.screens.orders.pages;

import app.tracking.Tracker;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.args.OrderNavigation;
import app.booking.orders.FeedRepository;
import app.feed.model.CacheKey;
import app.feed.model.OrderCacheKey;
import app.feed.model.PlaceholderItem;
import app.orders.PagesAdapter;
import app.ui4.BaseViewModel;

import com.teldevo.logging.AppErrorCategory;
import com.teldevo.shared.common.model.offers.Offer;
import com.teldevo.shared.common.model.orders.Order;
import com.teldevo.ui.screens.orders.OrdersNavigator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import app.errors2.HtgErrorUtils;
import app.errors2.Severity;

public abstract class OrdersTabPageViewModel extends BaseViewModel {
    // state
    private final CacheKey paging;
    /**
     * True while the repository reports REFRESHING; cleared by any other status and by either
     * error handler.
     */
    public final ObservableBoolean refreshing = new ObservableBoolean(false);
    public final ObservableField<List> orders = new ObservableField<>(new ArrayList());
    public final ObservableField<Throwable> error = new ObservableField<>();

    /**
     * Current results subscription; replaced by each subscribeToOrders call and checked by
     * requestRefresh to tell whether the stream has ended.
     */
    private Disposable disposable;
    /**
     * Set by a user-requested refresh so the next REFRESHING status keeps the current adapter
     * items instead of clearing them; it is consumed once.
     */
    private boolean skipNextRefresh;

    private final OrdersNavigator navigator;
    private final FeedRepository repository;
    private final OrderNavigation navigationMapper;

    OrdersTabPageViewModel(final Tracker tracker, OrdersNavigator navigator, FeedRepository repository,
                           OrderNavigation navigationMapper) {
        super(tracker, false);
        this.navigator = navigator;
        this.repository = repository;
        this.paging = new CacheKey(0, 0);
        this.disposable = Disposables.empty();
        this.skipNextRefresh = false;
        this.navigationMapper = navigationMapper;
    }

    @Override
    public void initialize(Bundle args) {
        super.initialize(args);

        // distinctUntilChanged lets only status changes through, so a repeated REFRESHING does not
        // clear the adapter twice.
        repository.observeStatus()
                .compose(untilDestroy())
                .observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .subscribe(this::onLoadingStateChanged, this::onRefreshError);

        subscribeToOrders();
    }


    @NonNull
    abstract PlaceholderItem getEmptyItem();

    public abstract SimpleDateFormat getDateFormat();

    abstract PagesAdapter getAdapter();

    abstract int getTabType();

    abstract void showOrders(final List orders);

    public void onEmptyStateClick() {
        navigator.openHelpDialog();

        // Tab type 0 is tracked as the upcoming screen; any other value is tracked as previous.
        final String screen = getTabType() == 0 ? "booking_upcoming" : "booking_previous";

        getTracker()
                .beginScreen(getTrackingScreen())
                .withCategoryActionLabel(screen, "action_empty", null, null)
                .send();
    }

    public void onOrderClick(final Order order) {
        navigate(navigationMapper.create(new OrderNavigation.OrderArgs(order.getOrderId(), OrderNavigation.OrderSource.BOOKING)));

        final String screen = getTabType() == 0 ? "booking_upcoming" : "booking_previous";
        final String orderOffer = order.hasOfferData() ? "offer_available" : "offer_not_available";

        getTracker()
                .beginScreen(getTrackingScreen())
                .withCategoryActionLabel(screen, "open_booking", order.status().getValue(), orderOffer)
                .send();
    }

    public boolean canShowOffer(final Order order) {
        // The result comes straight from the navigator, which gets an offer built from the order's
        // offer data.
        return navigator.onOrderClicked(order.getOrderId(), Offer.fakeFrom(order.getOrderOffer()));
    }

    public void onRefreshRequested() {
        // The flag is set before the refresh starts so it is already in place when the REFRESHING
        // status arrives.
        skipNextRefresh = true;
        requestRefresh();
    }

    public void onRetry() {
        requestRefresh();
    }

    public void onUserVisibilityChanged(boolean visible) {
        // Screen tracking fires only when the page becomes visible and a screen is set.
        if (getHasScreen() && visible) {
            trackScreen(getTrackingScreen());
        }
    }


    // helper functions
    @NonNull
    List toOrderItems(@NonNull List orders) {
        // Wraps each order with its list index, e.g. [a, b] becomes [OrderCacheKey(a, 0),
        // OrderCacheKey(b, 1)]; every element must be an Order or the cast throws.
        final List items = new ArrayList();
        for (int i = 0; i < orders.size(); i++) {
            final Order item = (Order) orders.get(i);
            items.add(new OrderCacheKey(item, i));
        }

        return items;
    }

    @NonNull
    List withEmptyItem(List items) {
        // The placeholder is added in place, so the list passed in must be mutable; a non-empty
        // list comes back unchanged.
        if (items.isEmpty()) {
            items.add(getEmptyItem());
        }
        return items;
    }

    private void onOrdersLoaded(@Nullable List orders) {
        // The list is stored first and the stored value is then handed to the subclass, so the
        // bound field and the display see the same list.
        this.orders.set(orders);
        showOrders(this.orders.get());
    }

    private void onOrdersError(Throwable error) {
        refreshing.set(false);

        // A cancellation only stops the spinner: it neither sets the error field nor gets logged.
        if (error instanceof CancellationException) {
            return;
        }

        this.error.set(error);

        HtgErrorUtils.logThrowable(
                error,
                AppErrorCategory.INSTANCE.getOrders(),
                null,
                Severity.ERROR);
    }

    private void onLoadingStateChanged(@Nullable FeedRepository.LoadState state) {
        if (state.equals(FeedRepository.LoadState.REFRESHING)) {
            refreshing.set(true);

            // A user pull keeps the visible items; any other refresh resets the adapter to the
            // single paging item.
            if (skipNextRefresh) {
                skipNextRefresh = false;
            } else {
                getAdapter().clearItems();
                getAdapter().addItem(paging);
            }

        } else {
            refreshing.set(false);
        }
    }

    private void onRefreshError(Throwable error) {
        refreshing.set(false);

        HtgErrorUtils.logThrowable(
                error,
                AppErrorCategory.INSTANCE.getOrders(),
                null,
                Severity.ERROR);
    }

    private void requestRefresh() {
        // Once the results stream has ended with an error, its subscription reports disposed, so a
        // retry subscribes again before asking for new data.
        if (disposable.isDisposed()) {
            subscribeToOrders();
        }
        repository.refresh();
    }

    private void subscribeToOrders() {
        // Disposing first keeps at most one results subscription alive.
        disposable.dispose();
        disposable = repository.observeResults()
                .compose(untilDestroy())
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onOrdersLoaded, this::onOrdersError);
    }
}

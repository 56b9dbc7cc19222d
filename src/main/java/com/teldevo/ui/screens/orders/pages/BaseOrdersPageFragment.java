/*
 * Base for one orders list page: it binds a refreshable list to an OrdersTabPageViewModel and
 * turns view-model fields into Rx streams. Binding-field changes come in as error and refreshing
 * events. These are republished through errors() and refreshes() for the host, and they drive the
 * refresh spinner and the scroll position. Page visibility, set by the host through
 * setVisibleState, is combined with lifecycle events. The result tells the view model, and
 * separately the impression tracker, whether the page is visible and resumed. Injected fields are
 * set through OrdersPageInjector.
 */
package com.teldevo.ui.screens.orders.pages;

import app.args.ClickNavigation;
import app.args.OrderNavigation;
import app.booking.orders.FeedRepository;
import app.chat.model.ChatItem;
import app.config.BookingConfirmationGate;
import app.databinding.RefreshableListBinding;
import app.di.AppConfig;
import app.di.UserSession;
import app.dialog.SignInBottomSheetFragment;
import app.errors2.HtgErrorUtils;
import app.errors2.ExceptionMapper;
import app.errors2.Severity;
import app.format.DateFormatters;
import app.format.EnvironmentSettings;
import app.impressions.ImpressionTrackingHelper;
import app.messaging.BindingObservables;
import app.resources.ColorRes2;
import app.resources2.LayoutIds;
import app.tracking.Tracker;
import app.tracking.screen.ScreenTracker;
import app.ui4.BaseBindingFragment;
import app.util2.ScreenInfo;
import grid.BaseSpanSizeLookup;
import grid.ResultsSpanSizeLookup;
import com.trello.rxlifecycle2.android.FragmentEvent;
import tracking.impression.FeedItemImpression;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldevo.logging.AppErrorCategory;
import com.teldevo.shared.common.errors.exceptions.LocalizedException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.List;

public abstract class BaseOrdersPageFragment extends BaseBindingFragment<OrdersTabPageViewModel, RefreshableListBinding> {

    UserSession bookingRepository;

    EnvironmentSettings upcomingFormatter;
    DateFormatters previousFormatter;
    Tracker screenTracker;
    BookingConfirmationGate accountManager;
    OrderNavigation orderDataSource;
    FeedRepository trackingService;
    ClickNavigation dialogFactoryRef;
    AppConfig orderFilter;

    /**
     * The error and refresh streams are PublishSubjects, so a subscriber only gets events emitted
     * after it subscribes. Visibility is a BehaviorSubject and replays its latest value to each
     * subscriber.
     */
    private final Subject<LocalizedException> errorSubject;
    private final Subject<Boolean> refreshSubject;
    private final Subject<Boolean> visibleSubject;

    @Override protected void onAttachContext(Context context) {
        setLayoutId(LayoutIds.orders_tab_page_fragment);

        // combineLatest emits only after both visibility and a lifecycle event have arrived.
        // distinctUntilChanged then passes only real changes, so going from visible and PAUSE to
        // visible and RESUME sends a single true.
        Observable
                .combineLatest(
                        visibleSubject, lifecycle(),
                        (visible, state) -> isResumedState(visible, state)
                )
                .distinctUntilChanged()
                .subscribe(getViewModel()::onUserVisibilityChanged, BaseOrdersPageFragment::logSubscribeError);
    }

    protected BaseOrdersPageFragment() {
        errorSubject = PublishSubject.create();
        refreshSubject = PublishSubject.create();
        visibleSubject = BehaviorSubject.create();
    }

    @Override protected void onBindingCreated(ViewDataBinding dataBinding) {
        setupList((RefreshableListBinding) dataBinding);
    }

    public Observable<LocalizedException> errors() {
        return errorSubject;
    }

    public Observable<Boolean> refreshes() {
        return refreshSubject;
    }

    protected void setupList(RefreshableListBinding binding) {
        binding.itemList.setLayoutManager(createLayoutManager());
        binding.itemList.setAdapter(getViewModel().getAdapter().getAdapter());

        // Pull-to-refresh is sent straight to the view model; the spinner is turned off later
        // through the refreshing field.
        binding.refreshLayout.setOnRefreshListener(getViewModel()::onRefreshRequested);

        binding.refreshLayout.setColorSchemeResources(
                ColorRes2.primary_light, ColorRes2.primary_normal, ColorRes2.primary_dark,
                ColorRes2.secondary_light, ColorRes2.secondary_normal, ColorRes2.secondary_dark
        );

        // Error changes are delivered on the main thread until DESTROY_VIEW. The same error set twice
        // in a row is published only once.
        BindingObservables
                .fromField(getViewModel().error)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .subscribe(e -> publishError((Throwable) e), this::logLoadError);

        // Refreshing changes follow the same rules as errors: main thread, repeats dropped,
        // stopped at DESTROY_VIEW.
        BindingObservables
                .fromBoolean(getViewModel().refreshing)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .subscribe(this::handleRefreshed, this::logLoadError);

        // Impressions are only counted while the page is visible and resumed, which uses the same
        // gating as the view model notification above.
        ImpressionTrackingHelper.track(
                screenTracker, getViewModel().getTrackingScreen(),
                binding.itemList, this::createItemViewModel,
                Observable.combineLatest(
                        visibleSubject, lifecycle(),
                        (visible, state) -> isResumedFlag(visible, state)
                ));
    }

    private RecyclerView.LayoutManager createLayoutManager() {
        // Wide screens use a grid whose span count and per-item span sizes come from the lookup
        // over the adapter; other screens use a single vertical column.
        if (ScreenInfo.instance.isWide()) {
            BaseSpanSizeLookup spanSizeLookup
                    = new ResultsSpanSizeLookup(getViewModel().getAdapter(), requireContext());

            GridLayoutManager manager = new GridLayoutManager(requireContext(),
                    spanSizeLookup.getSpanCount(), RecyclerView.VERTICAL, false
            );

            manager.setSpanSizeLookup(spanSizeLookup);
            return manager;
        } else {
            return new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
        }
    }

    /**
     * Returns null for positions with no item and for item types that are not trackable, so only
     * those items get impressions. The impression delay comes from the injected config.
     */
    private ScreenTracker createItemViewModel(int index) {
        ChatItem item = getViewModel().getAdapter().findItem(index);
        if (item == null || !item.getType().isTrackable()) {
            return null;
        } else {
            return new FeedItemImpression(item, index, orderFilter.getSearchListImpressionDelayMillis());
        }
    }

    public void refresh() {
        getViewModel().onRetry();
    }

    public void setVisibleState(boolean visible) {
        visibleSubject.onNext(visible);
    }

    @Override public void onDestroyView() {
        // Detaches the adapter from the list before the view is torn down.
        getBinding().itemList.setAdapter(null);
        super.onDestroyView();
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK result for request code 101 shows the sign-in sheet; every result is
        // still passed to super.
        if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            SignInBottomSheetFragment.newInstance().show(getChildFragmentManager(), null);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    private void publishError(Throwable t) {
        // Converts any throwable into a LocalizedException using the current context before
        // publishing it.
        LocalizedException exception = ExceptionMapper.toLocalizedException(getContext(), t);
        errorSubject.onNext(exception);
    }

    private void handleRefreshed(boolean refreshing) {
        // The refresh state is forwarded first. With no orders the list scrolls back to the top.
        // When refreshing ends, the refresh spinner is stopped.
        refreshSubject.onNext(refreshing);

        List data = getViewModel().orders.get();
        // A null orders list counts as empty.
        if (data == null || data.isEmpty()) {
            getBinding().itemList.scrollToPosition(0);
        }

        if (!refreshing) {
            getBinding().refreshLayout.setRefreshing(false);
        }
    }

    /**
     * True only when the page is visible and the latest lifecycle event is RESUME; visible with
     * PAUSE, for example, gives false.
     */
    private static Boolean isResumedFlag(Boolean visible, FragmentEvent state) {
        return visible && state == FragmentEvent.RESUME;
    }

    private static Boolean isResumedState(Boolean visible, FragmentEvent state) {
        return visible && state == FragmentEvent.RESUME;
    }

    private void logLoadError(Throwable t) {
        HtgErrorUtils.logThrowable(t, AppErrorCategory.INSTANCE.getOrders(), null, Severity.ERROR);
    }

    private static void logSubscribeError(Throwable t) {
        HtgErrorUtils.logThrowable(t, AppErrorCategory.INSTANCE.getOrders(), null, Severity.ERROR);
    }

}

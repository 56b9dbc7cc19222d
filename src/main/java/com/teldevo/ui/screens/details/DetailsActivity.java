/*
 * Hosts a pager of offer details whose data source depends on where the user came from. The static
 * factories put a caller id and source string in the intent, and createViewModel uses the caller
 * id to pick a model: search results (1, 2, also deep links), popular (5), recent (6), a booking
 * id list (7), or the wishlist for anything else. setupPager attaches the model's adapter and page
 * handling, plus visibility reporting for search callers. A DetailsStateHelper saves and restores
 * pager state, and onOffsetChanged keeps each page's booking view aligned with the app bar.
 */
package com.teldevo.ui.screens.details;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.teldevo.MainApplication;
import com.teldevo.R;
import com.teldevo.performance.PerformanceTracker;
import com.teldevo.analytics.search.SearchService;
import com.teldevo.analytics.search.TrackingSettings;
import app.ui4.BaseActivity2;
import com.teldevo.presentation.helpers.InsetsHelper;
import com.teldevo.presentation.helpers.ViewPaddingUtils;
import com.teldevo.presentation.helpers.offer.OfferActionsHelper;
import com.teldevo.data.user.SavedSearches;
import app.di.UserSession;
import com.teldevo.errors.exceptions.CategorizedException;
import com.teldevo.rx.views.ViewPagerObservables;
import com.teldevo.widgets.media.MediaPositionLocator;
import com.teldevo.widgets.recycler.visibility.OfferVisibilityTracker;
import com.teldevo.widgets.recycler.visibility.VisibilityState;
import com.teldevo.config.LocalConfig;
import com.teldevo.config.RemoteConfig;
import com.teldevo.domain.feed.SearchFeedTracking;
import com.teldevo.domain.feed.SearchFeed;
import com.teldevo.domain.feed.items.FeedItem;
import com.teldevo.domain.offers.LoadedOfferProvider;
import com.teldevo.domain.offers.OfferCache;
import com.teldevo.domain.offers.OfferIdsOfferSource;
import com.teldevo.domain.offers.PopularOfferSource;
import com.teldevo.domain.offers.PopularOffersStore;
import com.teldevo.domain.offers.RecentOfferSource;
import com.teldevo.domain.offers.RecentOffersStore;
import com.teldevo.domain.orders.OrderRepository;
import com.teldevo.domain.prices.OfferPriceFeedCollection;
import com.teldevo.domain.prices.OffersLoader;
import com.teldevo.domain.prices.SearchCriteria;
import com.teldevo.domain.prices.SearchParameters;
import com.teldevo.domain.prices.SourcePriceFeed;
import com.teldevo.domain.storage.FavoritesStorage;
import com.teldevo.domain.storage.OfferLocalStore;
import com.teldevo.domain.storage.OfferRemoteStore;
import com.teldevo.domain.serp.data.SerpRepository;
import com.teldevo.domain.serp.state.SerpState;
import com.teldevo.tracker.TrackingScreen;
import com.teldevo.databinding.DetailsActivityBinding;
import com.teldevo.ui.screens.details.pager.DetailsStateHelper;
import com.teldevo.ui.screens.details.pager.PagerHelper;
import com.teldevo.utils.DeviceUtils;
import com.teldevo.errorhandling.categories.ErrorCategory2;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;

public class DetailsActivity extends BaseActivity2<DetailsActivityBinding, DetailsViewModel>
                             implements AppBarLayout.OnOffsetChangedListener {

    SerpRepository serpRepository;

    LocalConfig localConfig;

    SearchParameters searchParameters;

    OfferPriceFeedCollection serpPriceFeed;

    OfferPriceFeedCollection wishlistPriceFeed;

    FavoritesStorage favoritesStorage;

    OfferActionsHelper offerActionsHelper;

    OrderRepository orderRepository;

    PerformanceTracker performanceTracker;

    RemoteConfig remoteConfig;

    SearchService searchService;

    OfferLocalStore offerLocalStore;

    OfferRemoteStore offerRemoteStore;

    SearchFeed searchFeed;

    SearchFeedTracking searchFeedTracking;

    PopularOffersStore popularOffersStore;

    UserSession userSession;

    RecentOffersStore recentOffersStore;

    SerpState serpState;

    MediaPositionLocator sessionStore;

    OfferCache offerCache;

    TrackingSettings trackingSettings;

    SavedSearches userPreferences;

    /**
     * Created in createViewModel from the intent and saved state; onSaveInstanceState and
     * restoreState both need it to exist already.
     */
    private DetailsStateHelper stateHelper;

    /**
     * Main-thread handler created in createViewModel; onStop clears everything pending on it.
     */
    private Handler handler;

    /**
     * Set in setupPager; onOffsetChanged returns early while it is still null.
     */
    private PagerHelper pagerHelper;

    /**
     * Feed-based entry that carries a numeric feed item id instead of an offer id, alongside the
     * caller id and source.
     */
    @NonNull
    private static Intent buildFeedIntent(@NonNull Context context,
                                          long feedItemId,
                                          int caller,
                                          @NonNull String source) {
        Intent intent = new Intent(context, DetailsActivity.class);
        intent.putExtra("feed_item_id", feedItemId);
        intent.putExtra("callerId", caller);
        intent.putExtra("source", source);
        return intent;
    }

    @NonNull
    public static Intent createSerpListIntent(@NonNull Context context, long feedItemId) {
        return buildFeedIntent(context, feedItemId, 1, "serp_list");
    }

    @NonNull
    public static Intent createSerpMapIntent(@NonNull Context context, long feedItemId) {
        return buildFeedIntent(context, feedItemId, 2, "serp_map");
    }

    /**
     * Single-offer entry. The id goes under "visibleOfferId", which createViewModel reads only
     * when the source is "deep_link".
     */
    @NonNull
    private static Intent buildOfferIntent(@NonNull Context context,
                                           @NonNull String offerId,
                                           int caller,
                                           @NonNull String source) {
        Intent intent = new Intent(context, DetailsActivity.class);
        intent.putExtra("visibleOfferId", offerId);
        intent.putExtra("callerId", caller);
        intent.putExtra("source", source);
        return intent;
    }

    /**
     * The first id becomes visibleOfferId, so ["a","b"] stores "a", and an empty list stores null.
     * The full list is what the booking branch of createViewModel reads.
     */
    @NonNull
    private static Intent buildOffersIntent(@NonNull Context context,
                                            @NonNull ArrayList<String> offerIds,
                                            int caller,
                                            @NonNull String source) {
        Intent intent = new Intent(context, DetailsActivity.class);
        intent.putStringArrayListExtra("offersIds", offerIds);
        intent.putExtra("visibleOfferId", offerIds.isEmpty() ? null : offerIds.get(0));
        intent.putExtra("callerId", caller);
        intent.putExtra("source", source);
        return intent;
    }

    @NonNull
    public static Intent createOffersIntent(
            @NonNull Context context,
            @NonNull ArrayList<String> offerIds,
            @NonNull String source
    ) {
        return buildOffersIntent(context, offerIds, 7, source);
    }

    @NonNull
    public static Intent createPopularIntent(@NonNull Context context, @NonNull String offerId) {
        return buildOfferIntent(context, offerId, 5, "fd_popular");
    }

    @NonNull
    public static Intent createRecentIntent(@NonNull Context context, @NonNull String offerId) {
        return buildOfferIntent(context, offerId, 6, "fd_recent");
    }

    @NonNull
    public static Intent createWishlistIntent(@NonNull Context context, @NonNull String offerId) {
        return buildOfferIntent(context, offerId, 3, "wishlist");
    }

    @NonNull
    public static Intent createWishlistMapIntent(@NonNull Context context, @NonNull String offerId) {
        return buildOfferIntent(context, offerId, 4, "wishlist_map");
    }

    /**
     * Uses caller id 1, the same as the search list, so a deep link takes the search-results
     * branch. Its "deep_link" source is what makes createViewModel pass visibleOfferId on.
     */
    @NonNull
    public static Intent createDeepLinkIntent(@NonNull Context context, @NonNull Uri uri, @NonNull String offerId) {
        return buildOfferIntent(context, offerId, 1, "deep_link");
    }

    // Caller ids: 1 serp list / deep link, 2 serp map, 3 wishlist, 4 wishlist map,
    // 5 popular, 6 recent, 7 offer list (booking).
    private int getCallerId() {
        // A missing extra gives 1, which routes to the search-results model.
        return getIntent().getIntExtra("callerId", 1);
    }

    @NonNull
    private TrackingScreen getTrackingScreen() {
        // Only ids 5, 6 and 7 map to a screen, and any other id throws. It is called only from the
        // popular, recent and booking branches of createViewModel.
        switch (getCallerId()) {
            case 5:
                return TrackingScreen.POPULAR_DETAILS;
            case 6:
                return TrackingScreen.RECENT_DETAILS;
            case 7:
                return TrackingScreen.BOOKING_OFFER_DETAILS;
            default:
                throw new IllegalArgumentException("Unhandled callerId");
        }
    }

    /**
     * True for ids 1 and 2, which includes deep links.
     */
    private boolean isSerpCaller() {
        return getCallerId() == 1 || getCallerId() == 2;
    }

    private boolean isBookingCaller() {
        return getCallerId() == 7;
    }

    private boolean isPopularCaller() {
        return getCallerId() == 5;
    }

    private boolean isRecentCaller() {
        return getCallerId() == 6;
    }

    private void onPageFirstShown(Integer index) throws Exception {
        pagerHelper.onPageSelected();
    }

    private void onPageHidden(Integer index) throws Exception {
        pagerHelper.onPageSwiped();
    }

    /**
     * Reports search-result offers as they appear or leave view. Nothing is reported while the
     * model holds an error, ad items are skipped, and only VISIBLE and INVISIBLE trigger a report.
     * The report uses the offer id at the holder's adapter position.
     */
    private void onViewStateChanged(DetailsViewModel viewModel, RecyclerView.ViewHolder holder, VisibilityState state) {
        if (viewModel.error.get() != null) return;

        if (state == VisibilityState.VISIBLE) {
            FeedItem item = viewModel.getOfferList().getItem(holder.getAdapterPosition());
            if (item != null && item.getAd() == null) {
                searchService.onOfferVisible(item.getOffer().getId());
            }
        }

        if (state == VisibilityState.INVISIBLE) {
            FeedItem item = viewModel.getOfferList().getItem(holder.getAdapterPosition());
            if (item != null && item.getAd() == null) {
                searchService.onOfferHidden(item.getOffer().getId());
            }
        }
    }

    /**
     * Scroll plus enter-always lets the toolbar scroll off with the content and return as soon as
     * the user scrolls back. The params are set again so the new flags take effect; this happens
     * only when DeviceUtils enables it.
     */
    private void configureToolbarScroll(@NonNull Toolbar toolbar) {
        if (DeviceUtils.isToolbarScrollEnabled()) {
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                    | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
            toolbar.setLayoutParams(params);
        }
    }

    /**
     * pagerHelper wraps binding.offersPager, which is the same pager bindViewModel passes in as
     * offerListView.
     */
    protected void setupPager(@NonNull ViewPager2 offerListView, @NonNull DetailsViewModel viewModel) {
        this.pagerHelper = new PagerHelper(((DetailsActivityBinding) getBinding()).offersPager);
        offerListView.setAdapter(viewModel.getOfferList().getAdapter());
        // Three pages are kept alive on each side of the current one. With clipping off,
        // neighbouring pages can draw into the padding.
        offerListView.setOffscreenPageLimit(3);
        offerListView.setClipToPadding(false);
        offerListView.setClipChildren(false);
        // Over-scroll glow is turned off on the inner list. The page-selection chain below
        // excludes index -1 through its predicate, stays bound until DESTROY, and reports errors
        // in the details category.
        pagerHelper.getRecyclerView().setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);

        // Pager Events
        ViewPagerObservables.pageSelections(offerListView).x()
                .L(i -> i != -1)
                .q(bindUntilEvent(ActivityEvent.DESTROY))
                .G(viewModel::onPageSelected)
                .G(this::onPageFirstShown)
                .v0(1)
                .G(this::onPageHidden)
                .A0(viewModel::onPageSwiped,
                        e -> CategorizedException.ofError(e).withCategory(ErrorCategory2.of("details")).report());

        // Only search callers report per-offer visibility to searchService.
        if (isSerpCaller()) {
            OfferVisibilityTracker tracker = new OfferVisibilityTracker();
            tracker.setListener((holder, state) -> onViewStateChanged(viewModel, holder, state));
            tracker.attachTo(pagerHelper.getRecyclerView());
        }
    }

    @Nullable
    public DetailsStateHelper getStateHelper() {
        return stateHelper;
    }

    @Override
    @LayoutRes
    protected int getLayoutId() {
        return R.layout.details_activity;
    }

    /**
     * Insets always pad the toolbar top and pager bottom here, on phones and tablets alike. The
     * offset listener is added only when DeviceUtils enables it, while onDestroy tries to remove
     * it in every case.
     */
    @Override
    protected void bindViewModel(@NonNull DetailsActivityBinding binding, @NonNull DetailsViewModel viewModel) {
        InsetsHelper.applyInsets(binding.getRoot(), (top, bottom) -> {
            ViewPaddingUtils.addTopPadding(binding.toolbar, top);
            ViewPaddingUtils.addBottomPadding(binding.offersPager, bottom);
        });

        // Toolbar
        apply(binding.toolbar, true, true, false,
                R.drawable.ic_arrow_left_light_24dp);
        setupPager(binding.offersPager, viewModel);

        if (DeviceUtils.isAppBarOffsetTrackingEnabled()) {
            binding.appBar.addOnOffsetChangedListener(this);
        }

        configureToolbarScroll(binding.toolbar);
    }

    @Override
    @NonNull
    protected DetailsViewModel createViewModel(@Nullable Bundle savedInstanceState) {
        // The handler and state helper are created with the model, so they exist whenever the
        // model does.
        handler = new Handler(getMainLooper());
        stateHelper = new DetailsStateHelper(getIntent(), savedInstanceState);

        SearchCriteria searchCriteria = new SearchCriteria(serpRepository, remoteConfig, searchParameters);

        String source = getIntent().getStringExtra("source");
        // The search model receives visibleOfferId only for the "deep_link" source, compared
        // ignoring case; every other source gives null.
        String visibleOfferId = "deep_link".equalsIgnoreCase(source) ?
                getIntent().getStringExtra("visibleOfferId") :
                null;

        // The checks run in the order search, popular, recent, booking, and the first match builds
        // the model.
        if (isSerpCaller()) {
            OffersLoader offersLoader = new OffersLoader(serpPriceFeed, searchCriteria);

            return new SerpDetailsViewModel(
                    this,
                    viewModelDependencies,
                    localConfig,
                    remoteConfig,
                    performanceTracker,
                    serpState,
                    settings,
                    searchService,
                    userPreferences,
                    userSession,
                    favoritesStorage,
                    offerActionsHelper,
                    offersLoader,
                    source,
                    searchFeed,
                    searchFeedTracking,
                    orderRepository,
                    offerCache,
                    visibleOfferId,
                    sessionStore);
        } else if (isPopularCaller()) {
            // The popular and recent branches differ only in offer source and shown-offers
            // provider. Each wraps its SourcePriceFeed in an OffersLoader with the shared search
            // criteria.
            SourcePriceFeed offersLoader = new SourcePriceFeed(
                    new PopularOfferSource(popularOffersStore),
                    serpRepository,
                    remoteConfig,
                    searchParameters);
            OffersLoader offersLoaderMonitor = new OffersLoader(offersLoader, searchCriteria);

            OfferListDetailsViewModel.PopularOffersProvider shownOffersProvider =
                    new OfferListDetailsViewModel.PopularOffersProvider(popularOffersStore);
            return new OfferListDetailsViewModel(
                    this,
                    viewModelDependencies,
                    localConfig,
                    remoteConfig,
                    performanceTracker,
                    getTrackingScreen(),

                    serpState,
                    shownOffersProvider,
                    settings,
                    userPreferences,
                    userSession,
                    favoritesStorage,
                    offerActionsHelper,
                    offersLoaderMonitor,
                    orderRepository,
                    offerCache,
                    source,
                    sessionStore);
        } else if (isRecentCaller()) {
            SourcePriceFeed offersLoader = new SourcePriceFeed(
                    new RecentOfferSource(recentOffersStore),
                    serpRepository,
                    remoteConfig,
                    searchParameters);
            OffersLoader offersLoaderMonitor = new OffersLoader(offersLoader, searchCriteria);

            OfferListDetailsViewModel.RecentOffersProvider shownOffersProvider =
                    new OfferListDetailsViewModel.RecentOffersProvider(recentOffersStore);
            return new OfferListDetailsViewModel(
                    this,
                    viewModelDependencies,
                    localConfig,
                    remoteConfig,
                    performanceTracker,
                    getTrackingScreen(),

                    serpState,
                    shownOffersProvider,
                    settings,
                    userPreferences,
                    userSession,
                    favoritesStorage,
                    offerActionsHelper,
                    offersLoaderMonitor,
                    orderRepository,
                    offerCache,
                    source,
                    sessionStore);
        } else if (isBookingCaller()) {
            // The ids stored by buildOffersIntent feed both the price source and the shown-offers
            // provider. Both use one LoadedOfferProvider built from the local and remote stores.
            ArrayList<String> offerIds = getIntent().getStringArrayListExtra("offersIds");
            LoadedOfferProvider loadedOfferProvider = new LoadedOfferProvider(offerLocalStore, offerRemoteStore);
            SourcePriceFeed offersLoader = new SourcePriceFeed(
                    new OfferIdsOfferSource(loadedOfferProvider, offerIds),
                    serpRepository,
                    remoteConfig,
                    searchParameters);
            OffersLoader offersLoaderMonitor = new OffersLoader(offersLoader, searchCriteria);

            OfferListDetailsViewModel.BookingOffersProvider shownOffersProvider =
                    new OfferListDetailsViewModel.BookingOffersProvider(loadedOfferProvider, offerIds);
            return new OfferListDetailsViewModel(
                    this,
                    viewModelDependencies,
                    localConfig,
                    remoteConfig,
                    performanceTracker,
                    getTrackingScreen(),

                    serpState,
                    shownOffersProvider,
                    settings,
                    userPreferences,
                    userSession,
                    favoritesStorage,
                    offerActionsHelper,
                    offersLoaderMonitor,
                    orderRepository,
                    offerCache,
                    source,
                    sessionStore);
        }

        // Fallback for every other caller id: 3 and 4 from the wishlist factories, and any unknown
        // id.
        OffersLoader offersLoaderMonitor = new OffersLoader(wishlistPriceFeed, searchCriteria);

        return new WishlistDetailsViewModel(
                this,
                viewModelDependencies,
                localConfig,
                remoteConfig,
                performanceTracker,

                serpState,
                settings,
                userPreferences,
                trackingSettings,
                userSession,
                favoritesStorage,
                offerActionsHelper,
                offersLoaderMonitor,
                orderRepository,
                offerCache,
                source,
                sessionStore);

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        MainApplication.requireAppComponent().inject(this);

        super.onCreate(savedInstanceState);

        // A static AppCompat switch, set after super.onCreate, that allows vector drawables to be
        // used from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    protected void onDestroy() {
        // Any exception while removing the listener is reported as a warning, so super.onDestroy
        // still runs.
        try {
            getBinding().appBar.removeOnOffsetChangedListener(this);
        } catch (Exception e) {
            CategorizedException.ofWarning(e).withCategory(ErrorCategory2.of("details")).report();
        }
        super.onDestroy();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Skipped until setupPager has created pagerHelper.
        if (pagerHelper == null) {
            return;
        }

        for (int i = 0; i < pagerHelper.getRecyclerView().getChildCount(); i++) {
            View child = pagerHelper.getRecyclerView().getChildAt(i);
            if (child != null) {
                View bookingView = child.findViewById(R.id.i_booking_view);
                if (bookingView != null) {
                    // verticalOffset runs from 0 when the app bar is fully expanded down to minus
                    // its scroll range. With a 56-pixel bar, offset 0 gives a translation of -56
                    // and offset -56 gives 0, so the booking view is raised by the part of the bar
                    // that is still showing.
                    bookingView.setTranslationY(-(appBarLayout.getHeight() + verticalOffset));
                }
            }
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Needs the stateHelper from createViewModel. It saves the offer list and pager state
        // before the base class saves its own.
        stateHelper.saveState(outState, getViewModel().getOfferList(), pagerHelper);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStop() {
        if (handler != null) {
            // A null token removes every pending callback and message.
            handler.removeCallbacksAndMessages(null);
        }
        super.onStop();
    }

    @Override
    protected void restoreState(@Nullable Bundle savedInstanceState) {
        // Delegates to stateHelper, which already received the saved bundle when createViewModel
        // built it.
        stateHelper.restoreState(getViewModel());
    }
}

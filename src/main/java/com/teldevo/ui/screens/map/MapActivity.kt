/*
 * Hosts a screen that pairs a horizontal list of offers with an interactive map, keeping the list
 * position, the map markers and the view model's selected position in step. Setup happens in two
 * stages: initViews wires the list, its observers and the error stream, and onMapReady later
 * builds the MapController, configures it and subscribes to selection and result changes, so
 * mapController stays null until the map is ready. Selection flows both ways: list callbacks and
 * restored state call selectPosition or onOfferSelected, while the controller's selectedPositions
 * stream scrolls the list back. animateListMapSwitch toggles between the list and map containers,
 * and the activity lifecycle callbacks are forwarded to the map view.
 */
package com.teldevo.ui.screens.map

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator

import androidx.annotation.IntRange
import androidx.annotation.LayoutRes
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import com.teldevo.MainApplication
import com.teldevo.R
import com.teldevo.common.base.BindingActivity
import com.teldevo.common.map.controller.MapController
import com.teldevo.common.map.controller.MapMarkerFactory
import com.teldevo.common.utils.DimensionUtils
import com.teldevo.common.utils.InsetsHelper
import com.teldevo.common.utils.ViewUtils
import com.teldevo.common.utils.state.OfferAdapterState
import com.teldevo.config.LocalConfig
import com.teldevo.data.user.SavedSearches
import com.teldevo.data.user.SearchHistory
import com.teldevo.data.user.ViewedOffersHistory
import com.teldevo.data.user.preferences.UserPreferences
import com.teldevo.databinding.MapActivityBinding
import com.teldevo.domain.search.Search
import com.teldevo.errors.exceptions.CategorizedException
import com.teldevo.errors.exceptions.LocalizedException
import com.teldevo.feed.prices.OfferPriceFeedCollection
import com.teldevo.feed.search.SearchFeed
import com.teldevo.feed.search.SearchFeedTracking
import com.teldevo.logging.categories.ErrorCategory
import com.teldevo.rx.RxObservables
import com.teldevo.ui.views.ErrorSnackbar
import com.teldevo.ui.views.InteractiveMap
import com.teldevo.ui.views.OnMapReadyListener
import com.teldevo.ui.views.recyclerview.decoration.ItemSpacingFactory
import com.teldevo.visibility.media.MediaPositionLocator
import com.teldevo.visibility.tracking.recycler.VisibilityListener
import com.teldevo.visibility.tracking.recycler.VisibilityState
import com.teldevo.visibility.tracking.recycler.VisibilityTracker
import com.trello.rxlifecycle2.android.ActivityEvent

import d.g.a.d_2
import d.g.a.g_2

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * Shows offers in a horizontal list together with a map.
 */
class MapActivity :
    BindingActivity<MapViewModel, MapActivityBinding>(),
    OnMapReadyListener,
    MapController.MapListener,
    MapController.CameraListener {
    companion object {
        /**
         * Create launch intent for this activity
         * @param context   of this activity
         * @param featuredOffer id of the offer item, passed as "item_id"
         * @return intent to start this activity
         */
        fun createIntent(
            context: Context,
            featuredOffer: Long,
        ): Intent = Intent(context, MapActivity::class.java).putExtra("item_id", featuredOffer)
    }

    @Inject
    lateinit var localConfig: LocalConfig

    @Inject
    lateinit var offerPriceFeedCollection: OfferPriceFeedCollection

    @Inject
    lateinit var search: Search

    @Inject
    lateinit var searchFeed: SearchFeed

    @Inject
    lateinit var searchFeedTracking: SearchFeedTracking

    @Inject
    lateinit var searchHistory: SearchHistory

    @Inject
    lateinit var userPreferences: UserPreferences

    @Inject
    lateinit var viewedOffersHistory: ViewedOffersHistory

    @Inject
    lateinit var savedSearches: SavedSearches

    @Inject
    lateinit var mediaPositionLocator: MediaPositionLocator

    /**
     * Set in initViews; selectPosition uses a safe call, so scrolling does nothing before then.
     */
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Null until onMapReady builds it, which is why callbacks that can fire earlier, such as
     * adapter changes and activity results, check it before use.
     */
    private var mapController: MapController? = null
    /**
     * Created by setupInsets at the start of initViews; onMapReady dereferences it with !!, so
     * initViews must have run first.
     */
    private var insetsHelper: InsetsHelper? = null

    /**
     * Holds the selected item id restored from the intent or saved state; onMapReady and
     * AdapterReadyObserver both read it with !!.
     */
    private var offerAdapterState: OfferAdapterState? = null

    override fun createViewModel(savedState: Bundle?): MapViewModel =
        MapViewModel(
            this,
            tracker,
            search,
            searchHistory,
            searchFeed,
            userSettings,
            offerPriceFeedCollection,
            searchFeedTracking,
            viewedOffersHistory,
            mediaPositionLocator,
        )

    /**
     * Uses a safe call, so nothing is restored if this runs before initViews has created
     * offerAdapterState.
     */
    override fun handleIntent(savedState: Bundle?) {
        offerAdapterState?.restore(intent, savedState)
    }

    @get:LayoutRes
    override val layoutId: Int
        get() = R.layout.map_activity

    override fun initViews(
        binding: MapActivityBinding,
        viewModel: MapViewModel,
    ) {
        // Runs first so insetsHelper exists before onMapReady asks it for the top inset.
        setupInsets()
        // Built on the same offer feed the list shows, so the saved item id can later be turned
        // back into a list position with positionOf.
        offerAdapterState = OfferAdapterState(viewModel.offerFeed())

        layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvOffersList.layoutManager = layoutManager
        binding.rvOffersList.adapter = viewModel.offerFeed().adapter()
        // Adds item spacing of dpToPx(this, 16) through ItemSpacingFactory, with 0 as the first
        // argument.
        binding.rvOffersList.addItemDecoration(
            ItemSpacingFactory.create(
                0,
                DimensionUtils.dpToPx(
                    this,
                    16,
                ),
            ),
        )
        binding.rvOffersList.itemAnimator = null
        // Reports the list's scroll state to the view model's scroll state tracker.
        binding.rvOffersList.addOnScrollListener(MapScrollListener(viewModel))

        val snapHelper =
            d_2(g_2.START, 1, resources.getInteger(R.integer.snap_velocity_slow))
        snapHelper.attachToRecyclerView(binding.rvOffersList)
        snapHelper.f(
            object : d.g.a.f_2 {
                override fun a(position: Int) {
                    // The callback can arrive before the map is ready or while the activity is
                    // shutting down; in those cases neither the view model nor the map is touched.
                    if (mapController != null && !isFinishing && !isDestroyed) {
                        viewModel.onOfferSelected(position)
                        mapController!!.highlightOffer(position)
                    }
                }
            },
        )

        // The tracker reports offers entering and leaving view so the search can be told which
        // offers are visible.
        val visibilityTracker = VisibilityTracker()
        visibilityTracker.setListener(
            VisibilityChangeListener(
                viewModel,
                this,
            ),
        )
        visibilityTracker.attach(binding.rvOffersList)

        // A tap on the map header only sends a tracking event with category alternative_search and
        // action header_tap.
        binding.mapContainer.setOnClickListener {
            viewModel
                .tracking()
                .event()
                .withCategoryAndAction("alternative_search", "header_tap")
                .send()
        }
        // Keeping the container out of focus stops it from grabbing keyboard or accessibility
        // focus away from the list.
        binding.mapContainer.isFocusable = false
        binding.mapContainer.isFocusableInTouchMode = false
        binding.searchAreaButton.setOnClickListener { view -> onMapSearchClick(view) }
        binding.resetButton.setOnClickListener { view -> onMapResetClick(view) }

        // On every full data change the controller refreshes its markers; when the selection is
        // still the first item, the list/map switch is re-evaluated because that item's content
        // may have changed.
        viewModel.offerFeed().adapter().registerAdapterDataObserver(
            object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    mapController?.onFeedChanged()
                    if (viewModel.selectedPosition.get() == 0) {
                        showFeedItem(viewModel.selectedPosition.get(), true)
                    }
                }
            },
        )

        // A second observer, which removes itself once the adapter has items, restores the saved
        // selection.
        viewModel
            .offerFeed()
            .adapter()
            .registerAdapterDataObserver(AdapterReadyObserver(viewModel, this, binding))

        // Errors posted to errorEvents are shown as a snackbar; the null check skips the cleared
        // state, and the stream is bound to DESTROY through bindUntilEvent.
        RxObservables
            .ofField(viewModel.errorEvents)
            .q(bindUntilEvent(ActivityEvent.DESTROY))
            .i0(AndroidSchedulers.mainThread())
            .K0(
                resources.getInteger(R.integer.throttle_error_duration).toLong(),
                TimeUnit.MILLISECONDS,
            ).z0({ e ->
                if (e != null) {
                    showLocalizedError(e)
                }
            })
    }

    /**
     * Once map content is ready, the current item decides whether the map is shown, and only then
     * is the search started.
     */
    override fun onMapContentReady() {
        showFeedItem(viewModel.selectedPosition.get(), true)
        viewModel.onSearchRequestedInternal()
    }

    /**
     * Runs only while the search-area button is hidden, so repeated calls do not keep resetting
     * the view model flags; it swaps the reset button for the search-area button.
     */
    override fun onMapShown() {
        if (binding.searchAreaButton.visibility != View.VISIBLE) {
            if (viewModel.shouldShowSearchButton()) {
                viewModel.setSearchButtonVisible(false)
            }
            viewModel.setMapSearchVisible(true)
            binding.resetButton.visibility = View.GONE
            binding.searchAreaButton.visibility = View.VISIBLE
        }
    }

    /**
     * Each button is changed only when its visibility differs from the target, so view model flags
     * are set once per real change; the reset button follows shouldShowSearchButton.
     */
    override fun updateEmptyState() {
        if (binding.searchAreaButton.visibility != View.GONE) {
            viewModel.setMapSearchVisible(false)
            binding.searchAreaButton.visibility = View.GONE
        }
        if (viewModel.shouldShowSearchButton()) {
            if (binding.resetButton.visibility != View.VISIBLE) {
                viewModel.setSearchButtonVisible(true)
                binding.resetButton.visibility = View.VISIBLE
            }
        } else {
            if (binding.resetButton.visibility != View.GONE) {
                viewModel.setSearchButtonVisible(false)
                binding.resetButton.visibility = View.GONE
            }
        }
    }

    /**
     * These controller callbacks pass marker, camera, zoom and visible-range events straight to
     * the view model.
     */
    override fun onMarkerSelected(index: Int) {
        viewModel.selectMarker(index)
    }

    override fun onCameraIdle() {
        viewModel.onCameraIdle()
    }

    override fun onZoomChanged(zoom: Float) {
        viewModel.updateZoom(zoom)
    }

    override fun onVisibleRangeChanged(
        min: Int,
        max: Int,
    ) {
        viewModel.updateVisibleRange(min, max)
    }

    /**
     * Shows the list and hides the map with a transition but no start delay, then informs the view
     * model.
     */
    override fun onMapDismissed() {
        animateListMapSwitch(false, true, false)
        viewModel.onMapDismissed()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // After a successful result for request 101 or 103, the map restarts from the first page
        // with no markers and automatic zoom, so it fits the new results.
        if ((requestCode == 101 || requestCode == 103) &&
            resultCode == Activity.RESULT_OK
        ) {
            if (mapController != null) {
                mapController!!.setPageIndex(0)
                mapController!!.clearMarkers()
                mapController!!.setAutoZoom(true)
            }
        }
        if (requestCode == 105 && resultCode == Activity.RESULT_OK && mapController != null) {
            // A null intent or a missing extra both give -1, which positionOf then cannot match.
            val positionId = data?.getLongExtra("feed_item_id", -1L) ?: -1L
            // Find the position
            val position = viewModel.offerFeed().positionOf(positionId)
            // positionOf returns -1 when the id is not in the feed, so an unknown id leaves the
            // selection alone.
            if (position != -1) {
                // Posting waits until the list has finished its pending layout before scrolling to
                // the item.
                binding.rvOffersList.post {
                    selectPosition(position)
                    showFeedItem(position, false)
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the lateinit fields are already set if the base
        // class's setup, including createViewModel, reads them.
        MainApplication.appComponent().inject(this)
        super.onCreate(savedInstanceState)
        // A failure in the map view's onCreate is caught so it does not escape the activity's
        // onCreate; getMapAsync is still called afterwards.
        try {
            binding.mapView.onCreate(savedInstanceState)
        } catch (e: Exception) {
            CategorizedException
                .ofError(e)
                .withCategory(
                    ErrorCategory.of("map"),
                ).location
        }
        binding.mapView.getMapAsync(this)
    }

    override fun onMapReady(map: InteractiveMap) {
        // The padding needs the list's measured height, so it waits for a layout pass and removes
        // the listener first so it runs only once. Example: a top inset of 48 and a list height of
        // 300 give a top padding of 48 + dpToPx(4) and a bottom padding of 300 + dpToPx(42).
        binding.rvOffersList.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.rvOffersList.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val inset = insetsHelper!!.topInset()
                    map.setPadding(
                        0,
                        inset.get() + DimensionUtils.dpToPx(this@MapActivity, 4),
                        0,
                        binding.rvOffersList.height + DimensionUtils.dpToPx(this@MapActivity, 42),
                    )
                }
            },
        )

        mapController =
            MapController(
                map,
                binding.rvOffersList,
                viewModel.offerFeed(),
                MapMarkerFactory(this@MapActivity),
                this,
                resources.getInteger(R.integer.anim_duration_short),
            )

        // The controller must be fully configured, including the selected item, marker state,
        // views, options, config and listener, before start() is called below.
        mapController?.setSelectedItemId(offerAdapterState!!.selectedItemId())
        mapController?.setMarkerState(viewModel.markerState)
        mapController?.setPriceBar(binding.priceBar)
        mapController?.setHideButton(binding.bMapHide)
        mapController?.setMapOptions(viewModel.mapOptions())
        mapController?.setMapConfig(localConfig.mapConfig())
        mapController?.setListener(this)

        // Selected positions from the view model drive the list/map switch with animation; the
        // lambda lets through only positions other than -1, which stands for no selection.
        RxObservables
            .ofInt(viewModel.selectedPosition)
            .L0(500, TimeUnit.MILLISECONDS)
            .L { i -> i != -1 }
            .q(bindUntilEvent(ActivityEvent.DESTROY))
            .i0(AndroidSchedulers.mainThread())
            .A0(
                { i ->
                    showFeedItem(i, true)
                },
                { e ->
                    CategorizedException
                        .ofError(e)
                        .withCategory(
                            ErrorCategory.of("map"),
                        ).location
                },
            )

        // Only true values of resultsUpdated refresh the markers, using the current search
        // results.
        RxObservables
            .ofBoolean(viewModel.resultsUpdated)
            .L { e -> e }
            .q(bindUntilEvent(ActivityEvent.DESTROY))
            .i0(AndroidSchedulers.mainThread())
            .z0({ _ -> mapController?.refresh(search.results()) })

        // Marker selections on the map come back here and scroll the list to the matching offer.
        RxObservables
            .ofField(mapController!!.selectedPositions())
            .q(bindUntilEvent(ActivityEvent.DESTROY))
            .i0(AndroidSchedulers.mainThread())
            .A0(
                { i -> selectPosition(i) },
                { e ->
                    CategorizedException
                        .ofError(e)
                        .withCategory(
                            ErrorCategory.of("map"),
                        ).location
                },
            )
        // Started only after all setters and subscriptions above; the view model is told last,
        // once the controller is live.
        mapController!!.start()
        viewModel.onMapInitialized()
    }

    /**
     * The map view is destroyed before the controller is released, and any failure there is caught
     * so release and super.onDestroy still run.
     */
    override fun onDestroy() {
        try {
            binding.mapView.onDestroy()
        } catch (e: Exception) {
            CategorizedException
                .ofWarning(e)
                .withCategory(
                    ErrorCategory.of("map"),
                ).location
        }
        if (mapController != null) {
            mapController!!.release()
        }
        super.onDestroy()
    }

    /**
     * Clearing markers frees their memory; they can be rebuilt on the next feed change or refresh.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        try {
            binding.mapView.onLowMemory()
            if (mapController != null) {
                mapController!!.clearMarkers()
            }
        } catch (e: Exception) {
            CategorizedException
                .ofError(e)
                .withSubcategory(
                    ErrorCategory.of("map"),
                ).location
        }
    }

    /**
     * Hides the reset button, resets the search in the view model, then restarts the map from the
     * first page with automatic zoom so it frames the default results.
     */
    fun onMapResetClick(view: View) {
        animateListMapSwitch(false, true, true)
        view.visibility = View.GONE
        viewModel.resetMapSearch(view)
        mapController!!.clearMarkers()
        mapController!!.setPageIndex(0)
        mapController!!.setAutoZoom(true)
    }

    /**
     * Bounds and zoom are read before the markers are cleared; automatic zoom is turned off so the
     * camera stays on the area the user picked.
     */
    fun onMapSearchClick(@Suppress("UNUSED_PARAMETER") view: View) {
        animateListMapSwitch(false, true, true)
        viewModel.searchInArea(
            mapController!!.getBounds(),
            mapController!!.getZoom(),
        )
        binding.searchAreaButton.visibility = View.GONE
        binding.resetButton.visibility = View.VISIBLE
        mapController!!.clearMarkers()
        mapController!!.setPageIndex(0)
        mapController!!.setAutoZoom(false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        try {
            binding.mapView.onPause()
        } catch (e: Exception) {
            CategorizedException
                .ofError(e)
                .withCategory(
                    ErrorCategory.of("map"),
                ).location
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            binding.mapView.onResume()
        } catch (e: Exception) {
            CategorizedException
                .ofError(e)
                .withCategory(
                    ErrorCategory.of("map"),
                ).location
        }
    }

    /**
     * Stores the currently selected position together with the adapter state, so handleIntent can
     * restore it after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        offerAdapterState?.save(
            outState,
            viewModel.selectedPosition.get(),
        )
        try {
            binding.mapView.onSaveInstanceState(outState)
        } catch (e: Exception) {
            CategorizedException
                .ofError(e)
                .withCategory(
                    ErrorCategory.of("map"),
                ).location
        }
    }

    /**
     * The container's original padding is captured once, so each inset callback adds the inset to
     * that base instead of stacking. Example: base top padding 16 with inset 24 gives 40; a later
     * inset of 30 gives 46, not 70.
     */
    private fun setupInsets() {
        val mapContainerPadding =
            intArrayOf(
                binding.mapContainer.paddingLeft,
                binding.mapContainer.paddingTop,
                binding.mapContainer.paddingRight,
                binding.mapContainer.paddingBottom,
            )
        insetsHelper =
            InsetsHelper(binding.root) { top, bottom ->
                (binding.listContainer.layoutParams as ViewGroup.MarginLayoutParams).topMargin = top
                binding.mapContainer.setPadding(
                    mapContainerPadding[0],
                    mapContainerPadding[1] + top,
                    mapContainerPadding[2],
                    mapContainerPadding[3],
                )
                ViewUtils.applyBottomInset(binding.rvOffersList, bottom)
            }
    }

    /**
     * Returns early when the target view is already in place, so no transition plays for a no-op.
     * Example: toMap false with the map already GONE returns at once.
     */
    private fun animateListMapSwitch(
        toMap: Boolean,
        playTransition: Boolean,
        hasDelay: Boolean,
    ) {
        if (toMap && binding.mapContainer.visibility == View.VISIBLE ||
            !toMap && binding.mapContainer.visibility == View.GONE
        ) {
            return
        }
        if (playTransition) {
            // Any running transition is ended first so the new one starts from settled bounds.
            TransitionManager.endTransitions(binding.rootContainer)
            val slide = Slide(Gravity.TOP)
            slide.interpolator = FastOutSlowInInterpolator()
            val changeBounds = ChangeBounds()
            changeBounds.interpolator = DecelerateInterpolator()
            val set = TransitionSet()
            set.duration = resources.getInteger(R.integer.anim_duration_short).toLong()
            set.addTransition(slide)
            set.addTransition(changeBounds)
            set.addTarget(binding.mapContainer)
            set.addTarget(binding.bottomBar)
            set.addTarget(binding.listContainer)
            if (hasDelay) {
                // With a delay, the switch waits anim_duration_brief before animating.
                set.startDelay = resources.getInteger(R.integer.anim_duration_brief).toLong()
            }
            // beginDelayedTransition must come before the visibility changes below so it captures
            // the starting layout.
            TransitionManager.beginDelayedTransition(binding.rootContainer, set)
        }
        if (toMap) {
            binding.listContainer.visibility = View.GONE
            binding.mapContainer.visibility = View.VISIBLE
        } else {
            binding.listContainer.visibility = View.VISIBLE
            binding.mapContainer.visibility = View.GONE
        }
    }

    /**
     * Null items and placeholders are skipped; otherwise the item's content decides between map
     * and list, with a start delay always set when animating.
     */
    private fun showFeedItem(
        @IntRange(from = 0) position: Int,
        animated: Boolean,
    ) {
        val item = viewModel.offerFeed().feedItemAt(position)
        if (item != null && !item.content().isPlaceholder()) {
            animateListMapSwitch(item.content().showsMap(), animated, true)
        }
    }

    /**
     * Scrolling with offset 0 aligns the offer with the list's start edge; the marker is
     * highlighted and the view model is told the new selection.
     */
    private fun selectPosition(@IntRange(from = 0) position: Int) {
        layoutManager?.scrollToPositionWithOffset(position, 0)
        mapController?.highlightOffer(position)
        viewModel.onOfferSelected(position)
    }

    /**
     * The snackbar's action calls retry on the view model.
     */
    private fun showLocalizedError(error: LocalizedException) {
        ErrorSnackbar
            .make(binding.rootContainer, error) { viewModel.retry() }
            .show()
    }

    private class MapScrollListener(
        private val viewModel: MapViewModel,
    ) : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(
            recyclerView: RecyclerView,
            newState: Int,
        ) {
            super.onScrollStateChanged(recyclerView, newState)
            // Idle is true only for SCROLL_STATE_IDLE; dragging and settling both count as not
            // idle.
            viewModel.scrollStateTracker.setIdle(newState == RecyclerView.SCROLL_STATE_IDLE)
        }
    }

    private class VisibilityChangeListener(private val viewModel: MapViewModel, private val activity: MapActivity) :
        VisibilityListener {
        override fun onVisibilityChanged(
            holder: RecyclerView.ViewHolder,
            visibilityState: VisibilityState,
        ) {
            // While an error is pending, visibility changes are ignored so the search is not told
            // about offers on the error screen.
            if (viewModel.errorEvents.get() != null) {
                return
            }
            if (visibilityState == VisibilityState.VISIBLE) {
                // The search is given the offer's searchFeedIndex, not its adapter position, since
                // the two can differ.
                val offerItem = viewModel.offerFeed().offerItemAt(holder.adapterPosition)
                if (offerItem != null) {
                    activity.search.onOfferVisible(offerItem.searchFeedIndex)
                }
            }
            if (visibilityState == VisibilityState.INVISIBLE) {
                val offerItem = viewModel.offerFeed().offerItemAt(holder.adapterPosition)
                if (offerItem != null) {
                    activity.search.onOfferHidden(offerItem.searchFeedIndex)
                }
            }
        }
    }

    // Selects the offer from the saved state once the adapter has items, then stops observing
    private class AdapterReadyObserver(private val viewModel: MapViewModel, private val activity: MapActivity, private val binding: MapActivityBinding) :
        RecyclerView.AdapterDataObserver() {
        /**
         * Waits until the adapter holds items, unregisters itself so the restore runs only once,
         * and posts the scroll so it happens after layout.
         */
        override fun onChanged() {
            super.onChanged()
            if (viewModel.offerFeed().adapter().itemCount > 0) {
                viewModel.offerFeed().adapter().unregisterAdapterDataObserver(this)
                val adapterPos = viewModel.offerFeed().positionOf(activity.offerAdapterState!!.selectedItemId())
                if (adapterPos != -1) {
                    binding.rvOffersList.post { scrollToFirstOffer(adapterPos) }
                }
            }
        }

        private fun scrollToFirstOffer(adapterPosition: Int) {
            activity.selectPosition(adapterPosition)
            activity.showFeedItem(adapterPosition, false)
        }
    }
}

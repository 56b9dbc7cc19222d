/*
 * Shows a horizontal offer list over a map and keeps the snapped list item, the selected marker
 * and the view model in step. onCreate forwards lifecycle to the map view and registers this
 * activity for the map-ready callback. bindViewModel builds the list, snap helper, adapter
 * observer and error stream. onResult, once the map exists, builds the marker pipeline and the
 * MapController, whose selected index scrolls the list. mapStateManager is assigned only in
 * bindViewModel, so afterCreate, onResult and onSaveInstanceState depend on bindViewModel having
 * run first.
 */
package com.teldevo.ui.screens.wishlistmap

import app.ui4.BaseActivity2
import app.di.AppConfig
import core.WishListRouter
import app.ui.common.WishListTracker
import app.databinding.WishListMapBinding
import app.decoration.StartEndPaddingItemDecoration
import dispatchers.AutocompleteFragmentSubcomponentI
import app.errors2.HtgErrorUtils
import app.ui.common.ViewUtils
import app.insets.InsetsTracker
import app.resources2.LayoutIds
import com.trello.rxlifecycle2.android.ActivityEvent
import app.map.CameraUpdateController
import app.map.MapController
import app.map.MapControlsAnimator
import maps.MapEventListener
import app.map.MapMarkerUpdater
import app.map.MapMarkerUpdater2
import app.map.MapMarkersLoader
import app.map.MarkerClusterer
import app.map.MarkerIconFactory
import mapstate.MapStateManager
import app.messaging.BindingObservables
import app.offers.price.OfferPriceModelFactory
import app.args.CalendarResultArgs
import app.args.SearchArgs
import app.share.ShareLinkBuilder
import snap.ScrollDirection
import snap.SnapListener
import snap.SnapScroller
import app.search.util.DimenUtils
import app.resources.IntegerRes
import app.search.WishListService
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.errors.exceptions.LocalizedException
import com.teldevo.shared.common.search.OfferPriceFeedCollection
import com.teldevo.ui.views.ErrorSnackbar
import com.teldevo.ui.views.MapWrapper
import com.teldevo.ui.views.ResultCallback
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * ResultCallback supplies onResult with the ready map, and MapEventListener supplies the zoom,
 * marker, camera and expand callbacks, all forwarded to the view model.
 */
class WishListMapActivity : BaseActivity2<WishListMapBinding, WishListMapViewModel>(), ResultCallback, MapEventListener {

    @Inject
    lateinit var shareLinkBuilder: ShareLinkBuilder

    @Inject
    lateinit var wishListTracker: WishListTracker

    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var wishListService: WishListService

    /**
     * Passed to MapMarkerUpdater in onResult together with the map view's width.
     */
    @Inject
    lateinit var mapOverlapHelper: MarkerClusterer

    @Inject
    lateinit var moveCameraController: CameraUpdateController

    /**
     * Used only as a constructor argument for the view model in createViewModel, like the calendar
     * and price factories below.
     */
    @Inject
    lateinit var openDetailsRouteFactory: SearchArgs

    @Inject
    lateinit var mainDispatcher: AutocompleteFragmentSubcomponentI

    @Inject
    lateinit var openCalendarForResultRouteFactory: CalendarResultArgs

    @Inject
    lateinit var compositionPriceStateFactory: OfferPriceModelFactory

    /**
     * Assigned in bindViewModel and read by scrollToPosition, so scrolling before binding throws.
     */
    private lateinit var layoutManager: LinearLayoutManager

    /**
     * Built over the root view; its top inset is read again in onResult for the map's top padding.
     */
    private lateinit var systemBarHeightProvider: InsetsTracker

    /**
     * Restored in afterCreate, saved in onSaveInstanceState, and its stateId is handed to
     * MapController.
     */
    private lateinit var mapStateManager: MapStateManager

    /**
     * Stays null until onResult, and every selection path checks it so list scrolls before the map
     * is ready do not touch markers.
     */
    private var mapPresenter: MapController? = null

    @Inject
    lateinit var wishListRouter: WishListRouter

    @Inject
    lateinit var wishListOfferPriceFeedCollection: OfferPriceFeedCollection

    /**
     * Seeds map state from the launching intent and, after recreation, from the saved bundle.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        mapStateManager.restore(intent, savedInstanceState)
    }

    override fun getLayoutId() = LayoutIds.wishlist_map_activity

    /**
     * Map and list gestures reach the view model as bare events, and the zoom delta, indices and
     * swipe delta are dropped.
     */
    override fun onZoomed(delta: Float) {
        viewModel.onMapZoom()
    }

    override fun onMarkerClicked(index: Int) {
        viewModel.onMarkerSelected()
    }

    override fun onCameraMoveStarted() {
        viewModel.onMapDrag()
    }

    /**
     * onExpand reports the offer list as hidden and onCollapse reports it as shown.
     */
    override fun onExpand() {
        viewModel.onOfferListHidden()
    }

    override fun onCollapse() {
        viewModel.onOfferListShown()
    }

    override fun onMarkerSelected(index: Int, delta: Int) {
        viewModel.onOfferListSwiped()
    }

    private fun initSystemBarHeightProvider() {
        val root = binding.root
        this.systemBarHeightProvider = InsetsTracker(root) { pt, pb -> applyOffersListMargin(pt, pb) }
    }

    /**
     * The top inset becomes the spacer's top margin, and the bottom inset goes to the list through
     * ViewUtils.
     */
    private fun applyOffersListMargin(pt: Int, pb: Int) {
        with(binding) {
            // The cast requires the spacer's parent to give it margin layout params, or it throws
            // ClassCastException.
            val layoutParams = spacer.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = pt
            ViewUtils.applyBottomInset(rvOffersList, pb)
        }
    }

    /**
     * A null error, such as the field being cleared, is ignored, and a non-null one is logged
     * before it is shown.
     */
    private fun handleLocalizedError(error: LocalizedException?) {
        error?.let {
            HtgErrorUtils.logThrowable(it, AppErrorCategory.core)

            showErrorSnackbar(it)
        }
    }

    private fun showErrorSnackbar(error: LocalizedException) {
        // The snackbar's action retries by asking the view model to reload.
        ErrorSnackbar.make(binding.root, error) { retryLoad(it) }.show()
    }

    private fun retryLoad(it: View) {
        viewModel.reload()
    }

    /**
     * Offset 0 aligns the item with the list's start edge. The view model and marker are updated
     * only after the map presenter exists.
     */
    internal fun scrollToPosition(it: Int) {
        layoutManager.scrollToPositionWithOffset(it, 0)

        if (mapPresenter != null) {
            viewModel.onOfferSelected(it)
            mapPresenter?.selectMarker(it)
        }
    }

    override fun bindViewModel(binding: WishListMapBinding, viewModel: WishListMapViewModel) {
        // Runs first so inset callbacks have a tracker before any layout pass.
        initSystemBarHeightProvider()

        // Init restored state
        mapStateManager = MapStateManager(viewModel.getPricePresenter())

        // Horizontal and not reversed, so index 0 is at the start edge.
        layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvOffersList.layoutManager = layoutManager
        binding.rvOffersList.adapter = viewModel.getPricePresenter().adapter
        binding.rvOffersList.addItemDecoration(StartEndPaddingItemDecoration.create(0, DimenUtils.dpToPx(this, 16)))

        // Notify the view model and the map which offer is snapped after the list was scrolled
        val linearSnapHelper = SnapScroller(ScrollDirection.START, 1, resources.getInteger(IntegerRes.snap_velocity_slow))
        // The snap helper uses START alignment and the slow velocity from resources.
        linearSnapHelper.attachToRecyclerView(binding.rvOffersList)

        linearSnapHelper.setSnapListener(object : SnapListener {
            override fun onSnap(snappedIndex: Int) {
                // Skip while the map is not ready or the activity is going away
                if (mapPresenter == null || isFinishing || isDestroyed) return

                // Same order as scrollToPosition: view model first, then the marker.
                viewModel.onOfferSelected(snappedIndex)
                mapPresenter?.selectMarker(snappedIndex)
            }
        })

        // Only onChanged is overridden, so item-range notifications such as notifyItemChanged do
        // not reload the map. Before onResult the null presenter makes this a no-op.
        viewModel.getPricePresenter().adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                mapPresenter?.reloadMap()
            }
        })

        // Errors are delivered on the main thread until DESTROY, and throttleFirst drops any that
        // arrive within the window after one passes. With a 2000 ms window, errors at 0, 500 and
        // 2500 ms show the first and the third.
        BindingObservables.fromField(viewModel.error).compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread()).throttleFirst(resources.getInteger(IntegerRes.throttle_error_duration).toLong(), TimeUnit.MILLISECONDS)
                .subscribe { error: LocalizedException? -> handleLocalizedError(error) }
    }

    /**
     * The map view is told first, then the presenter clears the map. Any exception is logged, not
     * rethrown.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        try {
            binding.mapView.onLowMemory()
            mapPresenter?.clearMap()
        } catch (e: Exception) {
            HtgErrorUtils.logThrowable(e, AppErrorCategory.core)
        }
    }

    /**
     * Called once the map is ready. This sets padding, builds the marker pipeline and presenter,
     * and starts list syncing.
     */
    override fun onResult(map: MapWrapper) {
        val binding = binding
        // Waits for a layout pass so the list has a real height, and the listener removes itself
        // so padding is scheduled only once.
        binding.rvOffersList.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        binding.rvOffersList.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // After a 500 ms delay the map gets top padding of the current top inset
                        // plus 4dp and bottom padding of the list height plus 4dp. A 400 px list
                        // gives 400 px plus 4dp at the bottom.
                        binding.rvOffersList.postDelayed({
                            map.setPadding(
                                    0,
                                    systemBarHeightProvider.getTopInset().get() + DimenUtils.dpToPx(this@WishListMapActivity, 4),
                                    0,
                                    binding.rvOffersList.height + DimenUtils.dpToPx(this@WishListMapActivity, 4)
                            )
                        }, 500)
                    }
                }
        )

        val viewModel = viewModel
        // Marker pipeline: the icon factory feeds MapMarkerUpdater2, which MapMarkerUpdater wraps
        // with the clusterer, and the loader drives both on the injected dispatcher.
        val tOfferMarkerIconFactory = MarkerIconFactory(this)
        val taskMarkerUpdater = MapMarkerUpdater2(viewModel.getPricePresenter(), tOfferMarkerIconFactory, map::map)
        val markerOverlapProcessor = MapMarkerUpdater(
                mapOverlapHelper,
                taskMarkerUpdater,
                { binding.mapView.width }
        )
        val tOfferMapMarkersLoader = MapMarkersLoader(
                map::map,
                viewModel.getPricePresenter(),
                markerOverlapProcessor,
                mainDispatcher.dispatcher()
        )
        val mapControlsAnimator = MapControlsAnimator(this, { binding.rvOffersList })

        mapPresenter = MapController(
                map::map,
                viewModel.getPricePresenter(),
                this,
                lifecycleScope,
                moveCameraController,
                mapControlsAnimator,
                mapStateManager.stateId,
                taskMarkerUpdater,
                tOfferMapMarkersLoader,
                selectedIndex = intent.getIntExtra("current_offer_position", 0)
        )
        // Attached before the collector below starts, so selection state is live when collection
        // begins.
        mapPresenter?.attach()

        // Each selected index the presenter publishes scrolls the list. This stops without effect
        // if there is no presenter, and it ends with lifecycleScope.
        lifecycleScope.launch {
            val safePresenter = mapPresenter ?: return@launch
            val flow = safePresenter.selectedIndexState
            // collect suspends for the life of lifecycleScope, so it must stay last in this
            // coroutine.
            flow.collect(ScrollPositionEmitter(this@WishListMapActivity))
        }

        // Called after mapPresenter is set, so view-model reactions can rely on the map being
        // wired.
        viewModel.onMapReady()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The map view's onCreate is guarded so a map failure is logged instead of crashing, and
     * setOnMapReady(this) is what later triggers onResult.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = binding
        try {
            binding.mapView.onCreate(savedInstanceState)
        } catch (e: Exception) {
            HtgErrorUtils.logThrowable(e, AppErrorCategory.core)
        }

        binding.mapView.setOnMapReady(this)
    }

    /**
     * The map view is destroyed before super.onDestroy tears down the activity.
     */
    override fun onDestroy() {
        try {
            binding.mapView.onDestroy()
        } catch (e: Exception) {
            HtgErrorUtils.logThrowable(e, AppErrorCategory.core)
        }
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up button behaves like back.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Pause and resume reach the map view after super, with failures logged.
     */
    override fun onPause() {
        super.onPause()
        try {
            binding.mapView.onPause()
        } catch (e: Exception) {
            HtgErrorUtils.logThrowable(e, AppErrorCategory.core)
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            binding.mapView.onResume()
        } catch (e: Exception) {
            HtgErrorUtils.logThrowable(e, AppErrorCategory.core)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Map state and the price visibility flag go into the bundle before the map view adds its
        // own state to it.
        mapStateManager.save(outState, viewModel.priceVisibility.get())
        try {
            binding.mapView.onSaveInstanceState(outState)
        } catch (e: Exception) {
            HtgErrorUtils.logThrowable(e, AppErrorCategory.core)
        }
    }

    companion object {
        /**
         * The offer index is stored under the key that onResult reads back as the initial selected
         * marker.
         */
        fun createIntent(context: Context, selectedOffer: Int): Intent {
            val intent = Intent(context, WishListMapActivity::class.java)
            intent.putExtra("current_offer_position", selectedOffer)
            return intent
        }
    }

    /**
     * tracker comes from the base class, and the rest are the injected fields, passed in this
     * order.
     */
    override fun createViewModel(savedInstanceState: Bundle?): WishListMapViewModel {
        return WishListMapViewModel(
            this, tracker, wishListService, openDetailsRouteFactory, wishListOfferPriceFeedCollection, openCalendarForResultRouteFactory,
            compositionPriceStateFactory
        )
    }
}

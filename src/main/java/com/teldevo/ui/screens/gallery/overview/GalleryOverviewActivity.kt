/*
 * Shows an offer's images in a vertical list, single-column on phones and a multi-column grid on
 * tablets, and keeps the view model told which item is first on screen so that spot can be
 * restored. The companion builds the launch intent, and validateIntent requires its offer extra
 * before createViewModel reads it with !!. bindContent wires, in order, the inset padding, layout
 * manager, adapter, decoration, toolbar, the position stream and item tracking. onResume posts
 * restoreScrollPosition, which scrolls back to the view model's saved position once the list is
 * laid out, and onPause halts any scroll in progress.
 */
package com.teldevo.ui.screens.gallery.overview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldevo.MainApplication
import com.teldevo.R
import com.teldevo.base.activity.BaseActivity2
import com.teldevo.base.utils.InsetsHelper
import com.teldevo.base.utils.recycler.findLayoutManager
import com.teldevo.base.utils.recycler.firstVisiblePosition
import com.teldevo.config.LocalConfig
import com.teldevo.data.models.Offer
import com.teldevo.databinding.GalleryOverviewBinding
import com.teldevo.errors.exceptions.CategorizedException
import com.teldevo.media.locator.MediaPositionLocator
import com.teldevo.media.ui.layout.GallerySpanSizeLookup
import com.teldevo.reporting.category.ErrorCategory2
import com.teldevo.tracker.list.ItemProvider
import com.teldevo.tracker.list.addToTracker
import com.teldevo.tracker.list.items.ImageTrackingItem
import com.teldevo.tracker.list.items.TrackingItem
import com.teldevo.ui.screens.gallery.overview.adapter.GalleryOverviewAdapter
import com.teldevo.ui.views.recyclerview.decoration.SpacingItemDecoration
import com.teldevo.utils.DeviceUtils
import d.e.a.d.c_2
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class GalleryOverviewActivity : BaseActivity2<GalleryOverviewViewModel, GalleryOverviewBinding>() {

    companion object GalleryOverviewLauncher {

        /**
         * Builds the launch intent. niceId may be null, while the offer extra is the one
         * validateIntent insists on.
         */
        fun createIntent(context: Context, offer: Offer, niceId: String?): Intent =
            Intent(context, GalleryOverviewActivity::class.java).apply {
                putExtra(EXTRA_OFFER, offer)
                putExtra(EXTRA_NICE_ID, niceId)
            }

        private const val EXTRA_OFFER = "offer"
        private const val EXTRA_NICE_ID = "nice_id"
        private const val ERROR_CATEGORY = "gallery"

        /**
         * Recomputes the list padding from the initial paddings captured in setupInsetsListener,
         * so repeated inset callbacks never add up. The top clears both the toolbar and the top
         * inset: initial 8, toolbar 56 and inset 24 give 88 px, while the bottom adds only
         * insetBottom. The toolbar's measured height is 0 until it has been measured.
         */
        private fun applyInsetPadding(
            paddingTop: Int,
            activity: GalleryOverviewActivity,
            paddingBottom: Int,
            paddingStart: Int,
            paddingEnd: Int,
            insetTop: Int,
            insetBottom: Int
        ) {
            val newPaddingTop = paddingTop +
                    activity.binding.toolbar.measuredHeight +
                    insetTop
            val newPaddingBottom = paddingBottom + insetBottom

            activity.binding.rvGalleryOverview.setPadding(
                paddingStart,
                newPaddingTop,
                paddingEnd,
                newPaddingBottom
            )
        }

        /**
         * Filter for the position stream: it lets through only 0, which equals
         * RecyclerView.SCROLL_STATE_IDLE.
         */
        private fun isZeroPosition(position: Int): Boolean =
            position == 0

        /**
         * Ignores position and reads the layout manager's first visible position instead.
         * GridLayoutManager extends LinearLayoutManager, so this works for both layouts.
         */
        private fun toVisiblePosition(layoutManager: LinearLayoutManager, position: Int): Int =
            layoutManager.firstVisiblePosition

        /**
         * Logs stream failures under the "gallery" subcategory, the same one validateIntent uses.
         */
        private fun reportError(error: Throwable) {
            CategorizedException.ofError(error)
                .withSubcategory(ErrorCategory2.forName(ERROR_CATEGORY))
                .log()
        }

        private fun restoreScrollFor(activity: GalleryOverviewActivity) = activity.restoreScrollPosition()
    }

    /**
     * Filled by the app component in onCreate and then handed to the view model.
     */
    @Inject
    lateinit var mediaPositionLocator: MediaPositionLocator

    /**
     * Supplies the maxCount given to each tracked image item.
     */
    @Inject
    lateinit var localConfig: LocalConfig

    @LayoutRes
    override fun getLayoutResId(): Int =
        R.layout.gallery_overview_activity

    /**
     * Injection comes before super.onCreate so the fields are set before any base-class callback
     * that runs inside it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        MainApplication.appComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()

        // Posted so the restore runs after the current message, once pending layout has had a
        // chance to run. restoreScrollPosition still waits for layout itself if it has not
        // happened yet.
        binding.rvGalleryOverview.post { restoreScrollFor(this@GalleryOverviewActivity) }
    }

    override fun onPause() {
        with(receiver = binding.rvGalleryOverview) {
            // Stops any drag or fling so the list is not left moving while the screen is paused.
            if (scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                stopScroll()
            }
        }

        super.onPause()
    }

    /**
     * Returns false and logs a NullPointerException when the offer extra is absent, which is the
     * case the !! in createViewModel depends on being excluded.
     */
    override fun validateIntent(savedInstanceState: Bundle?): Boolean =
        if (null == intent.getParcelableExtra<Parcelable>(EXTRA_OFFER)) {
            CategorizedException.ofError(
                NullPointerException("The offer's data is missing. Can not initialize the image gallery overview.")
            ).withSubcategory(ErrorCategory2.forName(ERROR_CATEGORY))
                .log()

            false
        } else {
            true
        }

    override fun createViewModel(savedInstanceState: Bundle?): GalleryOverviewViewModel {
        val offer = with(receiver = intent) {
            // The !! throws if the offer is missing, which is the case validateIntent checks.
            getParcelableExtra<Offer>(EXTRA_OFFER)!!
        }
        val niceId = intent.getStringExtra(EXTRA_NICE_ID)

        return GalleryOverviewViewModel(tracker, mediaPositionLocator, offer, niceId)
    }

    override fun bindContent(binding: GalleryOverviewBinding, viewModel: GalleryOverviewViewModel) {
        // Runs first so the list's initial paddings are captured before any inset padding is
        // applied.
        setupInsetsListener()

        val adapter = GalleryOverviewAdapter(viewModel)

        // One span lookup feeds both the grid's span sizes and the decoration's column count, so
        // the spacing matches the columns.
        val spanSizeLookup = GallerySpanSizeLookup(adapter)
        val layoutManager = createLayoutManager(spanSizeLookup)
        val itemDecoration = SpacingItemDecoration.create(
            spanSizeLookup.getColumnCount(),
            resources.getDimensionPixelSize(R.dimen.xs),
            true
        )

        setupToolbar(binding.toolbar, removeTitle = true, cancellable = true, false, R.drawable.ic_close_white_24dp)

        // The title reads like "Label: 123" and is set only when the view model has a property id.
        viewModel.propertyId()?.let { propertyId ->
            binding.toolbar.title = "${getString(R.string.app_details_property_id)}: $propertyId"
        }

        binding.rvGalleryOverview.layoutManager = layoutManager
        binding.rvGalleryOverview.adapter = adapter.recyclerAdapter()
        // Keeps up to 10 off-screen item views ready for reuse without rebinding.
        binding.rvGalleryOverview.setItemViewCacheSize(10)

        binding.rvGalleryOverview.addItemDecoration(itemDecoration)

        // Once scrolling settles, report the first visible item to the view model
        c_2.a(binding.rvGalleryOverview)
            .compose(bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .distinctUntilChanged()
            .filter { scrollState -> isZeroPosition(scrollState) }
            .map { position -> toVisiblePosition(layoutManager, position) }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { position: Int ->
                    viewModel.setCurrentPosition(position = position)
                },
                { error -> reportError(error) }
            )

        // Called last, after the adapter and layout manager are attached to the list it registers.
        trackGalleryItems(adapter)
    }

    private fun setupInsetsListener() {
        // Initial paddings are read once, before the listener exists, and reused on every inset
        // change.
        val scrollViewInitialPaddingTop = binding.rvGalleryOverview.paddingTop
        val scrollViewInitialPaddingBottom = binding.rvGalleryOverview.paddingBottom

        val scrollViewInitialPaddingStart = binding.rvGalleryOverview.paddingStart
        val scrollViewInitialPaddingEnd = binding.rvGalleryOverview.paddingEnd

        val listener = object : InsetsHelper.InsetsListener {

            override fun onWindowInsets(
                insetTop: Int,
                insetBottom: Int
            ) {
                applyInsetPadding(
                    scrollViewInitialPaddingTop,
                    this@GalleryOverviewActivity,
                    scrollViewInitialPaddingBottom,
                    scrollViewInitialPaddingStart,
                    scrollViewInitialPaddingEnd,
                    insetTop,
                    insetBottom
                )
            }

        }

        InsetsHelper(binding.root, listener)
    }

    /**
     * Tablets get a vertical grid with the lookup's column count and per-item span sizes. Phones
     * get a single-column vertical list.
     */
    private fun createLayoutManager(spanSizeLookup: GallerySpanSizeLookup) =
        if (DeviceUtils.isTablet) {
            GridLayoutManager(this, spanSizeLookup.getColumnCount(), RecyclerView.VERTICAL, false).also {
                it.spanSizeLookup = spanSizeLookup
            }
        } else {
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        }

    /**
     * Registers the list with the tracker under the view model's screen and offer id. The provider
     * turns each adapter position into an ImageTrackingItem carrying the item, its position and
     * localConfig.maxCount().
     */
    private fun trackGalleryItems(adapter: GalleryOverviewAdapter) {
        val itemProvider = object : ItemProvider {
            override fun getItem(position: Int): TrackingItem {
                return ImageTrackingItem(
                    adapter.itemAt(position),
                    position,
                    localConfig.maxCount()
                )
            }
        }

        addToTracker(
            tracker,
            viewModel.trackingScreen,
            binding.rvGalleryOverview,
            itemProvider,
            viewModel.offerId()
        )
    }

    /**
     * Does nothing for a finishing or destroyed activity. If the list is laid out with no layout
     * pending, it restores now; otherwise it restores once on the next layout change. Both paths
     * compare the saved position with the first visible one and scroll only when they differ. For
     * example, saved 5 with 0 visible calls scrollToPositionWithOffset(5, xs), while a missing
     * layout manager yields NO_POSITION and skips the scroll. restoreSavedState runs either way.
     */
    private fun restoreScrollPosition() {
        val isInvalidWindowState = isFinishing || isDestroyed
        if (isInvalidWindowState) return

        val recyclerView = binding.rvGalleryOverview

        val isMeasuredAndLaidOut = ViewCompat.isLaidOut(recyclerView) &&
                !recyclerView.isLayoutRequested
        if (isMeasuredAndLaidOut) {
            val layoutManager = recyclerView.findLayoutManager()
            val firstVisibleItemPosition = layoutManager?.firstVisiblePosition ?: RecyclerView.NO_POSITION

            val currentPosition = viewModel.savedPosition()
            val isInvalidPositionState = currentPosition != firstVisibleItemPosition

            if (isInvalidPositionState && layoutManager != null) {
                // The offset is the same xs spacing the item decoration uses.
                val itemVerticalOffset = resources.getDimensionPixelSize(R.dimen.xs)

                layoutManager.scrollToPositionWithOffset(currentPosition, itemVerticalOffset)
            }

            binding.rvGalleryOverview.restoreSavedState()
        } else {
            recyclerView.addOnLayoutChangeListener(
                object : View.OnLayoutChangeListener {

                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removed first so the listener acts on one layout only.
                        v.removeOnLayoutChangeListener(/* listener = */ this)

                        val layoutManager = binding.rvGalleryOverview.findLayoutManager()
                        val firstVisibleItemPosition = layoutManager?.firstVisiblePosition ?: RecyclerView.NO_POSITION

                        val currentPosition = viewModel.savedPosition()
                        val isInvalidPositionState = currentPosition != firstVisibleItemPosition

                        if (isInvalidPositionState && layoutManager != null) {
                            val itemVerticalOffset = resources.getDimensionPixelSize(R.dimen.xs)

                            layoutManager.scrollToPositionWithOffset(currentPosition, itemVerticalOffset)
                        }

                        binding.rvGalleryOverview.restoreSavedState()
                    }

                }
            )
        }
    }

}

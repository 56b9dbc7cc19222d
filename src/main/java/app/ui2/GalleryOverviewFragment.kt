/*
 * Shows a gallery in a RecyclerView, as a grid on wide screens and a single column otherwise,
 * under a toolbar titled with the property id from the view model state. The visibility flow is
 * fed by onResume and onPause. It drives both stopping an in-progress scroll when the screen is
 * hidden and impression tracking. The first visible position is saved to the view model whenever
 * scrolling settles, and it is restored once the list has been laid out. System insets are added
 * to the list padding on top of the toolbar's measured height.
 */
package app.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.booking.util.SystemBarStyle
import app.context.getColor as getColor2
import app.databinding.GalleryOverviewFragmentBinding
import app.decoration.GridSpacingItemDecoration
import app.di.AppConfig
import app.gallery.adapter.GalleryAdapterBinder
import app.impressions.ImpressionTrackingHelper
import app.performance.PerformanceTracker
import app.resources.ColorRes2
import app.resources.DimenRes
import app.resources.DrawableRes2
import app.resources.StringResourceIds
import app.resources2.LayoutIds
import app.theme.ThemeOverrideContext.ForceTheme
import app.tracking.Tracker
import tracking.impression.MediaItemImpression
import app.tracking.list.ListItemSource
import app.tracking.screen.ScreenTracker
import app.util2.ScreenInfo
import app.errors2.HtgErrorUtils as ErrorLogUtils
import app.insets.InsetsTracker
import app.ui.recycler.findFirstVisibleOrCompletelyPosition
import app.ui.recycler.getLinearLayoutManager
import recyclerview.rx.scrollStateChanges
import fragmentviewmodel.savedViewModel
import fragmentviewmodel.FactoryViewModelFactory
import fragmentviewmodel.FragmentState
import com.teldevo.feature.shared.base.activity.BaseActivity
import fragmentviewmodel.lazyViewModel
import app.di.orders.mainViewModelDelegate
import com.teldevo.logging.AppErrorCategory
import grid.MediaSpanSizeLookup
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.asObservable

class GalleryOverviewFragment : LocaleAwareBase(LayoutIds.gallery_overview_fragment) {

    @Inject
    lateinit var localConfig: AppConfig

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var performanceTracker: PerformanceTracker

    /**
     * replay = 1 gives late collectors the latest visibility. With DROP_OLDEST and one extra slot,
     * tryEmit never fails and always keeps the newest value.
     */
    private val visibility = MutableSharedFlow<Boolean>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    // Resolves the view model through whichever kind of factory the host provides
    override val viewModel: GalleryOverviewViewModel by lazy {
        // The when covers the two factory types. The FactoryViewModelFactory branch also needs
        // mainViewModel, so that delegate is resolved on first access of viewModel there.
        when (val factory = savedViewModelFactory) {
            is FragmentState ->
                lazyViewModel(this, GalleryOverviewViewModel::class) { factory }.value
            is FactoryViewModelFactory ->
                savedViewModel(GalleryOverviewViewModel::class, factory, mainViewModel).value
        }
    }

    /**
     * Lazy, so the color is resolved only when primaryStyle or secondaryStyle is first read.
     */
    private val transparentStyle: SystemBarStyle by lazy {
        SystemBarStyle(getColor2(ColorRes2.transparent), SystemBarStyle.ElementColor.ALWAYS_LIGHT)
    }
    private val grayStyle: SystemBarStyle by lazy {
        SystemBarStyle(getColor2(ColorRes2.gray_extra_dark), SystemBarStyle.ElementColor.ALWAYS_LIGHT)
    }

    override fun getLocalePolicy(): ForceTheme = ForceTheme.FORCE_LIGHT
    private val mainViewModel: app.di.orders.SearchDataViewModel by mainViewModelDelegate()

    /**
     * The inflater is wrapped by inflateWithLocale before the base class inflates the layout, so
     * the layout is built with that inflater.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = super.onCreateView(inflateWithLocale(requireContext(), inflater), parent, savedInstanceState)

    override fun onPause() {
        // Emitted before super, so collectors learn the screen is hidden before the base pause
        // logic runs.
        visibility.tryEmit(false)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        visibility.tryEmit(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is created from the inflated view before super.onViewCreated, and
        // applyInsets runs after it.
        val viewBinding = GalleryOverviewFragmentBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
        viewBinding.applyInsets()

        val adapter = GalleryAdapterBinder(viewModel, performanceTracker)
        // One lookup supplies spanCount to both the grid and the spacing decoration, so the
        // spacing columns match the grid columns. The decoration is added with that count even in
        // single-column mode.
        val spanSize = MediaSpanSizeLookup(adapter)
        val layoutManager = createLayoutManager(spanSize)
        val spaceDecoration = GridSpacingItemDecoration(
            spanSize.spanCount,
            resources.getDimensionPixelSize(DimenRes.xs),
            true
        )

        configureToolbar(viewBinding.toolbar)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collected for the view lifecycle only. A state whose niceId is null leaves the
            // previous title unchanged.
            viewModel.state.collect { state ->
                state.niceId?.let {
                    viewBinding.toolbar.title = getString(StringResourceIds.app_details_property_id) + ": " + it
                }
            }
        }
        viewBinding.rvGalleryOverview.run {
            this.layoutManager = layoutManager
            this.adapter = adapter.adapter
            setItemViewCacheSize(10)
            addItemDecoration(spaceDecoration)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Keeps only changes into the idle state, maps each to the first visible position, and
            // drops repeats. For example, DRAGGING, SETTLING, IDLE ending at item 4 saves 4. A
            // later idle still at item 4 saves nothing. Errors are logged rather than thrown into
            // the lifecycle scope.
            viewBinding.rvGalleryOverview.scrollStateChanges().asFlow()
                .distinctUntilChanged()
                .filter { it == RecyclerView.SCROLL_STATE_IDLE }
                .map { layoutManager.findFirstVisibleOrCompletelyPosition() }
                .distinctUntilChanged()
                .catch { e ->
                    ErrorLogUtils.logThrowableWithDefaults(e, AppErrorCategory.gallery)
                }.collect { currentPosition -> viewModel.updateGalleryPosition(currentPosition) }
        }

        // Runs after the adapter is attached, so impression tracking sees a populated
        // RecyclerView.
        setupAdapter(viewBinding, adapter)

        viewLifecycleOwner.lifecycleScope.launch {
            // Only false values pass. When the screen is hidden, a running fling or drag is
            // stopped so it does not keep moving in the background.
            visibility
                .filter { !it }
                .collect {
                    if (viewBinding.rvGalleryOverview.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                        viewBinding.rvGalleryOverview.stopScroll()
                    }
                }
        }
        // Called last, once the layout manager, adapter and decoration are all set.
        scrollToSavedPosition(viewBinding)
    }

    @get:ColorRes
    override val backgroundColor: Int get() = ColorRes2.gray_extra_dark
    override val secondaryStyle: SystemBarStyle get() = grayStyle
    override val primaryStyle: SystemBarStyle get() = transparentStyle

    // The initial paddings are captured once so that insets are not added up on every callback
    private fun GalleryOverviewFragmentBinding.applyInsets() {
        val paddingTop = rvGalleryOverview.paddingTop
        val paddingBottom = rvGalleryOverview.paddingBottom
        val paddingStart = rvGalleryOverview.paddingStart
        val paddingEnd = rvGalleryOverview.paddingEnd
        // The starting paddings are passed in on each callback, so each inset update replaces the
        // padding instead of stacking on it.
        InsetsTracker(root) { top, bottom ->
            applyPaddingOffsets(paddingTop, paddingBottom, paddingStart, paddingEnd, top, bottom)
        }
    }

    private fun GalleryOverviewFragmentBinding.applyPaddingOffsets(
        paddingTop: Int,
        paddingBottom: Int,
        paddingStart: Int,
        paddingEnd: Int,
        top: Int,
        bottom: Int,
    ) {
        // The toolbar height is read at callback time, and it is 0 if the toolbar has not been
        // measured yet. For example, a padding of 8, a toolbar of 56 and a top inset of 24 give a
        // top padding of 88.
        val appBarOffset = paddingTop + toolbar.measuredHeight
        rvGalleryOverview.setPadding(paddingStart, appBarOffset + top, paddingEnd, paddingBottom + bottom)
    }

    /**
     * A wide screen gets a vertical grid using the span lookup. Any other screen gets a plain
     * vertical list.
     */
    private fun createLayoutManager(spanSize: MediaSpanSizeLookup) = when (ScreenInfo.instance.isWide()) {
        true -> GridLayoutManager(
            requireContext(),
            spanSize.spanCount,
            GridLayoutManager.VERTICAL,
            false
        ).also { lm ->
            lm.spanSizeLookup = spanSize
        }
        false -> LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
    }

    private fun scrollToSavedPosition(viewBinding: GalleryOverviewFragmentBinding) {
        val recyclerView = viewBinding.rvGalleryOverview
        // If the list has not been laid out or has a layout pending, the restore waits for the
        // next layout change. The listener removes itself first, so it runs only once.
        if (!recyclerView.isLaidOut || recyclerView.isLayoutRequested) {
            recyclerView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    view.removeOnLayoutChangeListener(this)
                    with(viewBinding.rvGalleryOverview) {
                        val lm = getLinearLayoutManager()
                        val position = viewModel.state.value.currentGalleryPosition
                        // Elvis binds tighter than !=, so the saved position is compared with the
                        // first visible position, or NO_POSITION when there is no layout manager.
                        // The scroll runs only when the two differ, and it uses the xs dimension
                        // as the offset. restoreState runs in both cases.
                        if (position != lm?.findFirstVisibleOrCompletelyPosition() ?: RecyclerView.NO_POSITION) {
                            lm?.scrollToPositionWithOffset(
                                position,
                                this@GalleryOverviewFragment.resources.getDimensionPixelSize(DimenRes.xs)
                            )
                        }
                        restoreState()
                    }
                }
            })
        } else {
            with(recyclerView) {
                val lm = getLinearLayoutManager()
                val position = viewModel.state.value.currentGalleryPosition
                // Same restore as the deferred branch, done immediately because layout is already
                // complete.
                if (position != lm?.findFirstVisibleOrCompletelyPosition() ?: RecyclerView.NO_POSITION) {
                    lm?.scrollToPositionWithOffset(
                        position,
                        this@GalleryOverviewFragment.resources.getDimensionPixelSize(DimenRes.xs)
                    )
                }
                restoreState()
            }
        }
    }

    private fun configureToolbar(toolbar: Toolbar) {
        val baseActivity = requireActivity()
        // The toolbar is set up only when the host is a BaseActivity. Under any other activity it
        // is left untouched.
        if (baseActivity is BaseActivity) {
            baseActivity.setupToolbarWithIcon(
                toolbar,
                true,
                true,
                false,
                resources.getDrawable(DrawableRes2.ic_close_white_24dp)
            )
        }
    }

    private fun setupAdapter(viewBinding: GalleryOverviewFragmentBinding, adapter: GalleryAdapterBinder) {
        val delegate = tracker
        val trackingScreen = viewModel.trackingState.trackingScreen
        val recyclerView = viewBinding.rvGalleryOverview
        // Each position becomes a MediaItemImpression built from the adapter item and the
        // configured impression delay.
        val listItemSource = object : ListItemSource {
            override fun getItem(position: Int): ScreenTracker {
                return MediaItemImpression(
                    adapter.getItem(position),
                    position,
                    localConfig.searchListImpressionDelayMillis
                )
            }
        }
        // The visibility flow is handed over as an observable, so impression tracking follows the
        // onResume and onPause emissions.
        ImpressionTrackingHelper.track(delegate, trackingScreen, recyclerView, listItemSource, visibility.asObservable())
    }
}

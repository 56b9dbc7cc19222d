/*
 * Shows an offer's videos and images in a horizontal swipe pager with a "current/total" counter,
 * taking the offer, an optional id for the title and a start position from the launching intent.
 * Swipes go through pageChangeCallback to the view model, whose position flow comes back through
 * PositionEmitter to updatePositionUi, which redraws the counter and moves the pager when needed.
 * Rotating to landscape hides the system bars and sets the view model's fullscreen flag, and each
 * later change of that flag turns on ImageOrientationListener. bindViewModel must run before back,
 * up or destroy handling, because it sets the lateinit zoom controller and orientation listener.
 */
package com.teldevo.ui.screens.gallery.main

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.hardware.SensorManager
import android.os.Bundle
import android.view.MenuItem
import android.view.OrientationEventListener
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.ui4.BaseActivity2
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.model.offers.Offer
import app.databinding.GalleryBinding
import app.errors2.HtgErrorUtils
import ui.gallery.GalleryAdapterHolder
import ui.gallery.ImageZoomController
import com.github.piasy.biv.BigImageViewer
import com.github.piasy.biv.loader.glide.GlideImageLoader
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.resources2.LayoutIds
import app.resources.ColorRes2
import app.resources.DrawableRes2
import app.resources.StringResourceIds
import app.messaging.BindingObservables
import app.booking.util.SystemBarStyle
import app.theme.ThemeOverrideContext

class GalleryActivity : BaseActivity2<GalleryBinding, GalleryViewModel>() {

    /**
     * Holds the activity and passes each emitted state's position to updatePositionUi, so the
     * counter and pager follow the view model.
     */
    private class PositionEmitter(private val activity: GalleryActivity) :
        FlowCollector<GalleryViewModel.GalleryState> {
        override suspend fun emit(value: GalleryViewModel.GalleryState) {
            activity.updatePositionUi(value.currentGalleryPosition)
        }
    }

    private val themeStyle = ThemeOverrideContext.ForceTheme.FORCE_LIGHT
    private lateinit var imageZoomController: ImageZoomController
    /**
     * Kept in a field so onDestroy can unregister the same instance that bindViewModel registered.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            viewModel.onImageSwiped(position)
        }
    }

    /**
     * Lazy, so the color lookup waits until the style is first read rather than running while the
     * activity is being constructed.
     */
    private val transparentBarStyle: SystemBarStyle by lazy { createTransparentBarStyle(this) }
    private val grayBarStyle: SystemBarStyle by lazy { createGrayBarStyle(this) }

    private lateinit var orientationListener: ImageOrientationListener

    override fun getLayoutId() = LayoutIds.gallery_activity

    /**
     * Rejects start-up when the intent has no offer, logging it under the gallery category;
     * createViewModel relies on this check when it uses !! on the same extra.
     */
    override fun shouldCreate(savedInstanceState: Bundle?): Boolean {
        val offer = intent.getParcelableExtra<Offer>("offer")
        if (offer == null) {
            HtgErrorUtils.logThrowable(
                NullPointerException("The offer's data is missing. Can not initialize the image gallery."),
                AppErrorCategory.gallery,
            )
            return false
        }

        return true
    }

    override val themeMode: ThemeOverrideContext.ForceTheme get() {
        return themeStyle
    }

    override fun createViewModel(savedInstanceState: Bundle?): GalleryViewModel {
        // The image loader is set up here, before the view model and any gallery page exist.
        BigImageViewer.initialize(GlideImageLoader.with(applicationContext))
        val offer = intent.getParcelableExtra<Offer>("offer")!!
        val niceId = intent.getStringExtra("nice_id")
        // With no position extra the gallery opens on the first item (index 0).
        val position = intent.getIntExtra("gallery_position", 0)
        return GalleryViewModel(
            tracker = tracker,
            position = position,
            offer = offer,
            niceId = niceId,
        )
    }

    override val backgroundStyle: SystemBarStyle get() {
        return grayBarStyle
    }

    override val transparentStyle: SystemBarStyle get() {
        return transparentBarStyle
    }

    /**
     * SCREEN_ORIENTATION_USER is also the value ImageOrientationListener checks to know it has
     * nothing left to do.
     */
    override fun updateOrientation() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
    }

    override fun onBackPressed() {
        // While the zoom controller reports the current view as ready, the back press goes to
        // whenViewReady with an empty block instead of leaving the screen.
        if (imageZoomController.isCurrentViewReady()) {
            imageZoomController.whenViewReady { }
        } else {
            super.onBackPressed()
        }
    }

    public override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Landscape draws behind hidden system bars, which a swipe shows for a moment, and hides
        // the action bar; setFullscreen then feeds the subscription set up in bindViewModel.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            val insetsController = WindowInsetsControllerCompat(window, binding.root)
            insetsController.hide(WindowInsetsCompat.Type.systemBars())
            insetsController.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            supportActionBar?.hide()
            viewModel.setFullscreen(true)
        } else {
            WindowCompat.setDecorFitsSystemWindows(window, true)
            WindowInsetsControllerCompat(window, binding.root).show(WindowInsetsCompat.Type.systemBars())
            supportActionBar?.show()
            viewModel.setFullscreen(false)
        }
    }

    override fun onDestroy() {
        // orientationListener is set in bindViewModel together with the adapter and the page
        // callback, so this check skips all of this cleanup when binding never happened.
        if (::orientationListener.isInitialized) {
            orientationListener.disable()
            BigImageViewer.imageLoader().cancelAll()
            // Failures while unregistering are only logged, so super.onDestroy still runs.
            try {
                binding.vpGallery.unregisterOnPageChangeCallback(pageChangeCallback)
            } catch (e: Exception) {
                HtgErrorUtils.logThrowable(e, AppErrorCategory.gallery)
            }
        }
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // Navigating up waits for the zoom controller; returning true marks the home item as
            // handled.
            imageZoomController.whenViewReady { handleNavigateUp() }
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun updatePositionUi(position: Int) {
        // The counter is 1-based: position 0 with 12 items shows "1/12", and with no adapter yet
        // the total falls back to 0.
        val uiPosition = position + 1
        val maxSize = binding.vpGallery.adapter?.itemCount ?: 0
        binding.pageIndicator.text = String.format("%d/%d", uiPosition, maxSize)

        // After a swipe the pager is already on this page, so it is only moved, without animation,
        // when the position came from elsewhere, such as the start position in the first state.
        if (position != binding.vpGallery.currentItem) {
            binding.vpGallery.setCurrentItem(position, false)
        }
    }

    private fun handleNavigateUp() {
        super.onUpPressed()
    }

    private fun createTransparentBarStyle(activity: GalleryActivity): SystemBarStyle {
        return SystemBarStyle(
            activity.getColor(ColorRes2.transparent),
            SystemBarStyle.ElementColor.ALWAYS_LIGHT,
        )
    }

    private fun createGrayBarStyle(activity: GalleryActivity): SystemBarStyle {
        return SystemBarStyle(
            activity.getColor(ColorRes2.gray_background),
            SystemBarStyle.ElementColor.ALWAYS_LIGHT,
        )
    }

    /**
     * The zoom controller and orientation listener are created first because the adapter holder
     * and later callbacks use them.
     */
    override fun bindViewModel(binding: GalleryBinding, viewModel: GalleryViewModel) {
        val imagePager = binding.vpGallery
        this.imageZoomController = ImageZoomController(viewModel, imagePager)
        this.orientationListener = ImageOrientationListener(applicationContext)

        val galleryAdapterHolder = GalleryAdapterHolder(viewModel, imageZoomController)

        apply(binding.toolbar, true, true, false, DrawableRes2.ic_close_white_24dp)

        // The title is only set when an id was passed, e.g. "<label>: 42".
        viewModel.niceId?.let {
            binding.toolbar.title = getString(StringResourceIds.app_details_property_id) + ": " + it
        }

        binding.vpGallery.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // ViewPager2 keeps up to five pages on each side of the current one laid out, so nearby
        // images stay loaded while swiping.
        binding.vpGallery.offscreenPageLimit = 5
        binding.vpGallery.adapter = galleryAdapterHolder.adapter
        binding.vpGallery.registerOnPageChangeCallback(pageChangeCallback)

        // Runs in the lifecycle scope, so collection stops when the activity is destroyed.
        lifecycleScope.launch {
            viewModel.positionFlow.collect(PositionEmitter(this@GalleryActivity))
        }

        // distinctUntilChanged drops repeated values and skip(1) drops the first one, so the
        // listener is only turned on when the fullscreen flag actually changes; stream errors are
        // only logged.
        BindingObservables.fromBoolean(viewModel.fullscreenState)
            .compose(bindToLifecycle())
            .distinctUntilChanged()
            .skip(1) // we don't need to handle the value provided on startup
            .subscribe(
                { fullscreen ->
                    enableOrientationListener(fullscreen)
                },
                { throwable ->
                    onLoadError(throwable)
                },
            )
    }

    private fun onLoadError(throwable: Throwable) {
        HtgErrorUtils.logThrowable(throwable, AppErrorCategory.gallery)
    }

    private fun enableOrientationListener(fullscreen: Boolean) {
        orientationListener.enable()
    }

    /**
     * Reads the device angle at the UI sensor rate.
     */
    private inner class ImageOrientationListener(context: Context) :
        OrientationEventListener(context, SensorManager.SENSOR_DELAY_UI) {

        override fun onOrientationChanged(orientation: Int) {
            // orientation is already left to the user
            if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_USER) {
                return
            }

            // once the device is held the way the current layout shows, hand orientation back to the user
            val isFullscreen = viewModel.fullscreenState.get()
            // Angles are in degrees: in fullscreen a reading of 100 (within 25 of 90 or 270)
            // counts as a match, while in the normal layout only readings within 25 of 0/360 do;
            // -1, reported when the device lies flat, matches neither range.
            val isRealLandscape = if (isFullscreen) {
                orientation in 65..115 || orientation in 245..295
            } else {
                orientation in 335..360 || orientation in 0..25
            }

            if (isRealLandscape) {
                // Disabling stops sensor updates until the next fullscreen change turns the
                // listener on again.
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
                disable()
            }
        }
    }

    companion object {
        /**
         * The extra keys must match the ones read in shouldCreate and createViewModel; niceId may
         * be null, and the toolbar title then stays unchanged.
         */
        fun newIntent(context: Context, offer: Offer, niceId: String?, position: Int): Intent {
            val intent = Intent(context, GalleryActivity::class.java)
            intent.putExtra("offer", offer)
            intent.putExtra("nice_id", niceId)
            intent.putExtra("gallery_position", position)

            return intent
        }
    }
}

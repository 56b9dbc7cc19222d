/*
 * Tracks the last zoomed ZoomableImageView and blocks ViewPager2 swiping while it is zoomed in.
 * Each zoom event makes its view current, resetting the previous one first.
 */
package ui.gallery

import com.teldevo.ui.screens.gallery.main.GalleryViewModel
import com.teldevo.ui.views.ZoomableImageView

class ImageZoomController(private val viewModel: GalleryViewModel, private val vpGallery: androidx.viewpager2.widget.ViewPager2): ZoomableImageView.ZoomChangeListener {

    private var currentView: ZoomableImageView? = null

    private fun setCurrentView(view: ZoomableImageView) {
        // A different view resets the old one, so a page swiped away returns to normal scale.
        if (currentView === view) return
        currentView?.resetScaleAndCenter()
        currentView = view
    }

    override fun onZoomedOut(view: ZoomableImageView) {
        setCurrentView(view)
        vpGallery.isUserInputEnabled = true
    }

    override fun onZoomedIn(view: ZoomableImageView) {
        setCurrentView(view)
        vpGallery.isUserInputEnabled = false
        viewModel.onZoomChanged()
    }

    fun isCurrentViewReady() = currentView?.isZoomedIn() == true

    fun whenViewReady(callback: () -> Unit) {
        // With no tracked view, the callback runs at once.
        currentView?.resetZoom(ZoomableImageView.AnimationCallbackListener(callback)) ?: callback()
    }
}

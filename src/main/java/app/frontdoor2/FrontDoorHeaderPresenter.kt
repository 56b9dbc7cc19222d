/*
 * Sizes the front door header image from the screen height and drives its gradients and logo fade
 * from the app bar's collapse offset. bind loads the image, sets the heights and registers an
 * offset listener. Each later offset change goes to onOffsetChanged, which reduces it to a 0..1
 * collapse fraction. The gradient scales linearly with that fraction, while the logo fades along
 * the steeper tanhSaturate curve, and updateTopMargin separately pushes the toolbar down.
 */
package app.frontdoor2

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.google.android.material.appbar.AppBarLayout
import app.config2.DataLoader
import app.config2.isConfigEnabled
import app.debugutil.FeatureFlag
import com.teldevo.R
import app.search.util.ScreenMetrics
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions as ImageTransforms
import app.fragments.HostFragment
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sinh
import kotlin.math.tanh

class FrontDoorHeaderPresenter(
    private val fragment: HostFragment,
    private val viewsManager: FrontDoorViewProvider,
    private val remoteConfig: DataLoader,
) : FrontDoorScrollCallbacks {

    private fun screenFraction(fraction: Double): Int {
        val screenHeight = ScreenMetrics.getScreenHeight(fragment.requireActivity().windowManager)
        return (screenHeight * fraction).roundToInt()
    }

    private fun onOffsetChanged(
        viewsManager: FrontDoorViewProvider,
        appBarLayout: AppBarLayout,
        verticalOffset: Int,
    ) {
        // The fraction is 0 when expanded and 1 when fully collapsed; for example,
        // totalScrollRange 400 and verticalOffset -100 give 0.25.
        val fraction = abs(verticalOffset.toFloat()) / appBarLayout.totalScrollRange
        val tanhSaturation = fraction.tanhSaturate()
        // The pivot sits at the bottom edge, so scaleY grows the gradient upward from its base.
        viewsManager.inspirationImageGradient.pivotY = viewsManager.inspirationImageGradient.height.toFloat()
        viewsManager.inspirationImageGradient.scaleY = fraction
        // At fraction 0.25, tanhSaturate gives about 0.47, so alpha is about 0.53; at 1.0 it gives
        // about 0.98, leaving the logo nearly transparent.
        viewsManager.inspirationImageLogo.alpha = 1f - tanhSaturation
        // Fully collapsed shows both gradients, fully expanded hides both, and any position
        // between shows only the image gradient.
        if (abs(verticalOffset) == appBarLayout.totalScrollRange) {
            viewsManager.inspirationImageGradient.visibility = View.VISIBLE
            viewsManager.contentGradient.visibility = View.VISIBLE
        } else if (verticalOffset == 0) {
            viewsManager.inspirationImageGradient.visibility = View.INVISIBLE
            viewsManager.contentGradient.visibility = View.INVISIBLE
        } else {
            viewsManager.inspirationImageGradient.visibility = View.VISIBLE
            viewsManager.contentGradient.visibility = View.INVISIBLE
        }

    }

    override fun bind() {
        // Image
        val imageUrl = R.drawable.img_fd_1623851193
        Glide.with(fragment)
            .load(imageUrl)
            .priority(Priority.IMMEDIATE)
            .centerCrop()
            .transition(ImageTransforms.withCrossFade(fragment.resources.getInteger(R.integer.anim_duration_blink)))
            .into(viewsManager.inspirationImage)
            .clearOnDetach()
        val minHeightPixels =
            fragment.resources.getDimensionPixelSize(R.dimen.height_min_fd_inspiration_image)
        // The height is 35% of screen height but never below the minimum; a 2000 px screen gives
        // 700, and the gradient then gets 175.
        val height = screenFraction(0.35).coerceAtLeast(minHeightPixels)
        viewsManager.inspirationImage.layoutParams.height = height
        viewsManager.inspirationImageGradient.layoutParams.height = (height * .25).roundToInt()
        viewsManager.appBar.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                onOffsetChanged(viewsManager, appBarLayout, verticalOffset)
            }
        )

        if (remoteConfig.isConfigEnabled(FeatureFlag.HtgLogoShadow)) {
            viewsManager.logoGradient.visibility = View.VISIBLE
            viewsManager.logoGradient.layoutParams.height = height
            // The cast requires the logo's parent to be a LinearLayout; otherwise it throws
            // ClassCastException.
            val layoutParams = viewsManager.inspirationImageLogo.layoutParams as LinearLayout.LayoutParams
            layoutParams.gravity = Gravity.TOP or Gravity.START
            viewsManager.inspirationImageLogo.layoutParams = layoutParams
        }

    }

    private fun Float.tanhSaturate(): Float {
        return tanh(sinh(toDouble()) * 2).toFloat().coerceIn(0f, 1f)
    }

    override fun updateTopMargin(topMargin: Int) {
        val dimension = fragment.resources.getDimensionPixelSize(R.dimen.xs)
        (viewsManager.toolbar.layoutParams as? FrameLayout.LayoutParams)?.let {
            // For example, an xs of 8 px and a topMargin of 24 give a top margin of 56; toolbar
            // params that are not FrameLayout params are left unchanged.
            it.setMargins(0, dimension + (2 * topMargin), 0, 0)
        }
    }

}

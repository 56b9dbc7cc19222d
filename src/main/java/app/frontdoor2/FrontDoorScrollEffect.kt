package app.frontdoor2

import com.google.android.material.appbar.AppBarLayout

internal class FrontDoorScrollEffect(private val viewsManager: FrontDoorViewProvider) : FrontDoorScrollCallbacks {

    override fun bind() {
        viewsManager.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            updateHeaderAlpha(viewsManager, appBarLayout, verticalOffset)
        })
    }

    /**
     * The top margin is ignored. Only the app bar offset drives the effect.
     */
    override fun updateTopMargin(topMargin: Int) {
    }

    // Fades the inspiration logo out as the app bar collapses
    private fun updateHeaderAlpha(
        views: FrontDoorViewProvider,
        layout: AppBarLayout,
        verticalOffset: Int
    ) {
        val fullRange = layout.totalScrollRange
        // verticalOffset runs from 0 when expanded to -totalScrollRange when collapsed, so
        // negating it gives the pixels scrolled.
        val scrolled = -verticalOffset

        var scrolledPercentage = scrolled.toFloat() / fullRange.toFloat()
        scrolledPercentage *= 100f

        // With a range of 200 and an offset of -50, 25 percent is scrolled and alpha becomes 0.75.
        // Fully collapsed gives 0.
        views.inspirationImageLogo.alpha = 1f - scrolledPercentage / 100f
    }
}

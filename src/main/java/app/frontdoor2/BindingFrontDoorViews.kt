/*
 * Adapts a generated FrontDoorBinding to the FrontDoorViewProvider interface, so presenters reach
 * the front door's views without touching the layout's own ids. Every property is a getter that
 * reads the binding on each access, so nothing is cached and the binding must outlive its callers.
 * The mapping does not follow the names: recentSearches returns recyclerCategories and topOffers
 * returns recyclerReviews, for example. A layout change is therefore handled by editing the getter
 * here rather than the callers.
 */
package app.frontdoor2

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import app.databinding.FrontDoorBinding
import com.teldevo.ui.views.containers.ObservableNestedScrollView
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

class BindingFrontDoorViews(private val binding: FrontDoorBinding) : FrontDoorViewProvider {
    override val toolbar: Toolbar
        get() = binding.toolbar

    override val appBar: AppBarLayout
        get() = binding.appBar

    override val recentSearches: RecyclerView
        get() = binding.recyclerCategories

    override val topOffers: RecyclerView
        get() = binding.recyclerReviews

    override val inspirationImageGradient: View
        get() = binding.topShadow

    override val inspirationImageLogo: AppCompatImageView
        get() = binding.iconSecondary

    /**
     * Fixed at false for this provider; nothing in the binding is consulted.
     */
    override val isAdditionalContentHidden: Boolean
        get() = false
    override val logoGradient: View
        get() = binding.bottomShadow
    override val contentGradient: View
        get() = binding.overlay

    override val root: View
        get() = binding.root
    override val contentContainer: View
        get() = binding.container
    override val scrollView: ObservableNestedScrollView
        get() = binding.scrollView
    override val recentWishlistTitle: TextView
        get() = binding.titleText
    override val storyContent: RecyclerView
        get() = binding.recyclerPopular
    override val recentWishlistOffers: RecyclerView
        get() = binding.recyclerFeatured
    override val promotions: RecyclerView
        get() = binding.recyclerBanner
    override val inspirationImage: AppCompatImageView
        get() = binding.iconPrimary
    override val pagerIndicator: ScrollingPagerIndicator
        get() = binding.pagerIndicator

    /**
     * Passes the manager to the binding's presenter variable, so layout expressions can read its
     * ObservableInt visibility fields.
     */
    override fun bindVisibilityManager(frontDoorVisibilityManager: FrontDoorVisibilityManager) {
        binding.setPresenter(frontDoorVisibilityManager)
    }
    override val viewedOffers: RecyclerView
        get() = binding.recyclerRegions
    override val singleStoryContent: RecyclerView
        get() = binding.recyclerDestinations
    override val evneTia: RecyclerView
        get() = binding.recyclerHotels

    override val fortuneBanner: ComposeView
        get() = binding.composeHeader

    override val komootBanner: ComposeView
        get() = binding.composeFooter

}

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

/**
 * Exposes views of the generated FrontDoorBinding through FrontDoorViewProvider. Every getter
 * reads the binding on each access and keeps no reference of its own, so callers always get the
 * binding's current views.
 */
class BindingFrontDoorViews(private val binding: FrontDoorBinding) : FrontDoorViewProvider {
    override val toolbar: Toolbar
        get() = binding.toolbar

    override val appBar: AppBarLayout
        get() = binding.appbar

    override val recentSearches: RecyclerView
        get() = binding.rvRecentSearches

    override val topOffers: RecyclerView
        get() = binding.rvTopOffers

    override val inspirationImageGradient: View
        get() = binding.vInspirationImageGradient

    override val inspirationImageLogo: AppCompatImageView
        get() = binding.ivInspirationImageLogo

    /**
     * This layout never hides the additional content.
     */
    override val isAdditionalContentHidden: Boolean
        get() = false
    override val logoGradient: View
        get() = binding.vLogoGradient
    override val contentGradient: View
        get() = binding.ivContentGradient

    override val root: View
        get() = binding.root
    override val contentContainer: View
        get() = binding.containerContent
    override val scrollView: ObservableNestedScrollView
        get() = binding.svContent
    override val recentWishlistTitle: TextView
        get() = binding.fdfRecentWishlistTitle
    override val storyContent: RecyclerView
        get() = binding.fdfStoryContent
    override val recentWishlistOffers: RecyclerView
        get() = binding.fdfRecentWishlistOffers
    override val promotions: RecyclerView
        get() = binding.rvPromotions
    override val inspirationImage: AppCompatImageView
        get() = binding.ivInspirationImage
    override val pagerIndicator: ScrollingPagerIndicator
        get() = binding.spiIndicator

    /**
     * Sets the layout's presenter variable, so the layout's data-binding expressions can read the
     * manager's ObservableInt visibility fields.
     */
    override fun bindVisibilityManager(frontDoorVisibilityManager: FrontDoorVisibilityManager) {
        binding.presenter = frontDoorVisibilityManager
    }
    override val viewedOffers: RecyclerView
        get() = binding.rvViewedOffers
    override val singleStoryContent: RecyclerView
        get() = binding.fdfSingleStoryContent
    override val evneTia: RecyclerView
        get() = binding.rvEvneTia

    override val fortuneBanner: ComposeView
        get() = binding.fdfFortuneBanner

    override val komootBanner: ComposeView
        get() = binding.fdfKomootBanner

}

/*
 * Supplies the front door's views to FrontDoorViewProvider callers by reading them from a
 * generated view binding. Most properties are plain getters into the binding. Some map to binding
 * views with different names, for example topOffers reads recentWishlistList and evneTia reads
 * promotionsList. Four views this layout lacks throw when read, so callers must not touch them.
 * The visibility manager is handed to the binding rather than applied here.
 */
package app.frontdoor2

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FrontDoorBinding3
import com.google.android.material.appbar.AppBarLayout
import com.teldevo.ui.views.containers.ObservableNestedScrollView
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

internal class FrontDoorViews(
    private val binding: FrontDoorBinding3
) : FrontDoorViewProvider {

    // Views this front door flavour does not provide
    private fun unsupportedField(): Nothing {
        throw Exception("field is not supported by Htg flavour front door")
    }

    override val root: View
        get() = binding.root
    /**
     * This layout never hides the additional content.
     */
    override val isAdditionalContentHidden: Boolean
        get() = false
    override val appBar: AppBarLayout
        get() = binding.appbar
    override val contentContainer: View
        get() = binding.containerContent
    override val inspirationImageLogo: AppCompatImageView
        get() = binding.ivInspirationImageLogo
    override val contentGradient: View
        get() = binding.ivContentGradient
    override val scrollView: ObservableNestedScrollView
        get() = binding.svContent
    override val recentSearches: RecyclerView
        get() = binding.recentSearchesList
    override val promotions: RecyclerView
        get() = binding.rvPromotions
    override val topOffers: RecyclerView
        get() = binding.recentWishlistList
    override val evneTia: RecyclerView
        get() = binding.promotionsList
    override val viewedOffers: RecyclerView
        get() = binding.viewedOffersList
    override val storyContent: RecyclerView
        get() = binding.fdfStoryContent
    override val singleStoryContent: RecyclerView
        get() = binding.fdfSingleStoryContent
    override val pagerIndicator: ScrollingPagerIndicator
        get() = binding.spiIndicator

    override val komootBanner: ComposeView
        get() = binding.fdfKomootBanner
    override val fortuneBanner: ComposeView
        get() = binding.fdfFortuneBanner

    override val recentWishlistOffers: RecyclerView
        get() = binding.fdfRecentWishlistOffers

    override val recentWishlistTitle: TextView
        get() = binding.fdfRecentWishlistTitle

    /**
     * Reading this or any of the three properties below throws at runtime.
     */
    override val inspirationImageGradient: View
        get() = unsupportedField()

    override val logoGradient: View
        get() = unsupportedField()
    override val toolbar: Toolbar
        get() = unsupportedField()
    override val inspirationImage: AppCompatImageView
        get() = unsupportedField()

    override fun bindVisibilityManager(frontDoorVisibilityManager: FrontDoorVisibilityManager) {
        // The manager is handed to the binding as its UI state, so visibility is driven from the
        // layout's data-binding expressions.
        binding.setUiState(frontDoorVisibilityManager)
    }
}

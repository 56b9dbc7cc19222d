package app.frontdoor2

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.teldevo.ui.views.containers.ObservableNestedScrollView
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

/**
 * The front door's views, whichever layout holds them (BindingFrontDoorViews: front_door_fragment,
 * FrontDoorViews: htg_front_door_fragment).
 */
interface FrontDoorViewProvider {
    val root: View
    val toolbar: Toolbar
    val appBar: AppBarLayout
    val contentContainer: View
    val scrollView: ObservableNestedScrollView
    val inspirationImage: AppCompatImageView
    val inspirationImageLogo: AppCompatImageView
    val inspirationImageGradient: View
    val logoGradient: View
    val contentGradient: View
    val isAdditionalContentHidden: Boolean
    val recentSearches: RecyclerView
    val topOffers: RecyclerView
    val viewedOffers: RecyclerView
    val evneTia: RecyclerView
    val promotions: RecyclerView
    val pagerIndicator: ScrollingPagerIndicator
    val storyContent: RecyclerView
    val singleStoryContent: RecyclerView
    val recentWishlistTitle: TextView
    val recentWishlistOffers: RecyclerView
    val komootBanner: ComposeView
    val fortuneBanner: ComposeView

    fun bindVisibilityManager(frontDoorVisibilityManager: FrontDoorVisibilityManager)
}

/**
 * The front door header's reaction to the app bar's offset: set up once the views exist, and the
 * toolbar's top margin under the status bar.
 */
interface FrontDoorScrollCallbacks {
    fun bind()

    fun updateTopMargin(topMargin: Int)
}

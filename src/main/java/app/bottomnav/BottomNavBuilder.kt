/*
 * Fills a bottom navigation view with tab views, each showing a Lottie icon and a localized title.
 * Search is always added first and profile always last. Wishlist, AI chat and bookings are added
 * between them, in that order, only when their remote config flag is enabled. So the bar holds two
 * to five tabs. Tabs that are given LiveData from MainTabsViewModel show a notification dot that
 * follows that data for the lifecycle owner's lifetime.
 */
package app.bottomnav

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.config2.DataLoader
import app.config2.isConfigEnabled
import app.debugutil.FeatureFlag
import app.main.MainTabsViewModel
import app.resources.StringResourceIds
import com.teldevo.bottomnav.BottomNavigationView

/**
 * remoteConfig is queried on every addTabs call, so the flag values at that moment decide which
 * tabs exist.
 */
class BottomNavBuilder(private val remoteConfig: DataLoader) {

    private fun createTabView(
        owner: LifecycleOwner,
        context: Context,
        tab: BottomNavTabView.Tab,
        title: String,
        data: LiveData<Boolean>? = null
    ): View {
        val view = BottomNavTabView(context).apply {
            setLottieAnimation(tab)
            setTitle(title)
        }

        // The observer is bound to owner's lifecycle. When data is null, no observer is added and
        // the dot keeps its layout default.
        data?.observe(owner) { view.setNotification(it) }

        return view
    }

    /**
     * Each call only appends children and never removes existing ones, so tab order is the order
     * of the addView calls below.
     */
    fun addTabs(
        lifecycleOwner: LifecycleOwner,
        context: Context,
        bottomNavigationView: BottomNavigationView,
        viewModel: MainTabsViewModel
    ) {
        // Search gets no badge data.
        bottomNavigationView.addView(
            createTabView(
                lifecycleOwner,
                context,
                BottomNavTabView.Tab.SEARCH,
                context.resources.getString(StringResourceIds.app_tab_bar_search_title)
            )
        )

        // With only WishList and PostBooking enabled, the order is search, wishlist, bookings,
        // profile.
        if (remoteConfig.isConfigEnabled(FeatureFlag.WishList)) {
            bottomNavigationView.addView(
                createTabView(
                    lifecycleOwner,
                    context,
                    BottomNavTabView.Tab.WISHLIST,
                    context.resources.getString(StringResourceIds.app_multi_wishlist_title),
                    viewModel.wishListBadgeState
                )
            )
        }

        if (remoteConfig.isConfigEnabled(FeatureFlag.ConversationAi)) {
            bottomNavigationView.addView(
                createTabView(
                    lifecycleOwner,
                    context,
                    BottomNavTabView.Tab.AI_CHAT,
                    context.resources.getString(StringResourceIds.app_conversation_tab_name),
                    viewModel.conversationBadgeState
                )
            )
        }

        if (remoteConfig.isConfigEnabled(FeatureFlag.PostBooking)) {
            bottomNavigationView.addView(
                createTabView(
                    lifecycleOwner,
                    context,
                    BottomNavTabView.Tab.BOOKINGS,
                    context.resources.getString(StringResourceIds.app_tab_bar_booking_title),
                    viewModel.ordersBadgeState
                )
            )
        }

        bottomNavigationView.addView(
            createTabView(
                lifecycleOwner,
                context,
                BottomNavTabView.Tab.PROFILE,
                context.resources.getString(StringResourceIds.app_tab_bar_profile_title),
                viewModel.profileBadgeState
            )
        )
    }
}

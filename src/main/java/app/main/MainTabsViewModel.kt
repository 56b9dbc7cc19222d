/*
 * Keeps tab-bar badge state and sends tab analytics for a main tabs screen. On creation it starts
 * coroutines that turn wish-list events, changes in the upcoming-order count and values from the
 * rewards state holder into boolean badge LiveData. It also reads the conversation badge from the
 * user session, and it exposes each badge through a state adapter. When a tab is selected or
 * opened, the matching badge is cleared, and a tab change sends a tracking event naming both tabs.
 */
package app.main

import androidx.lifecycle.SavedStateHandle
import com.teldevo.data.user.WishListRepository
import com.teldevo.feature.conversation.ConversationTab
import com.teldevo.shared.common.tracking.TrackingScreen
import com.teldevo.ui.screens.main.tabs.OrdersTab
import com.teldevo.ui.screens.main.tabs.ProfileTab
import com.teldevo.ui.screens.main.tabs.SearchTab
import com.teldevo.ui.screens.main.tabs.WishListTab
import app.errors2.ErrorReporter
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import app.lifecycle2.NonNullLiveData
import app.args.OrderNavigation
import app.booking.orders.FeedRepository
import app.booking.orders.OrderSorter
import com.teldevo.shared.common.model.orders.Order
import app.pages.NavigationTracker
import presentation.base.StateHolder
import app.screen.ScreenTracking
import app.screen.TrackedViewModel
import app.di.UserSession
import app.context.toStateAdapter
import tabs.TabChangeListener
import tabs.TabsNavigationHelper

class MainTabsViewModel(
    savedStateHandle: SavedStateHandle,
    private val ordersFeed: FeedRepository,
    private val tabsNavigationHelper: TabsNavigationHelper,
    private val wishList: WishListRepository,
    private val openOrderDetailsRouteFactory: OrderNavigation,
    private val userSession: UserSession,
    private val rewardsStateManager: StateHolder
) : TrackedViewModel(savedStateHandle), TabChangeListener {

    companion object

    private var tabBarEnabled: Boolean = false

    /**
     * -1 means no order list has been seen yet, so the first emission cannot show the orders
     * badge.
     */
    private var ordersCount = -1
    private val ordersBadge = NonNullLiveData(false)
    private val wishListBadge = NonNullLiveData(false)
    private val conversationBadge = NonNullLiveData(false)
    private val profileBadge = NonNullLiveData(false)
    val ordersBadgeState = ordersBadge.toStateAdapter()
    val wishListBadgeState = wishListBadge.toStateAdapter()
    val conversationBadgeState = conversationBadge.toStateAdapter()
    val profileBadgeState = profileBadge.toStateAdapter()

    init {
        // Any wish-list event shows the badge. An upstream error is reported and ends this
        // collection without being rethrown.
        launch { wishList.observeEvents().asFlow().catch { ErrorReporter.report(it) }.collect { wishListBadge.value = true } }
        launch {
            ordersFeed
                .observeResults().asFlow()
                .catch { ErrorReporter.report(it) }
                .collect { orders ->
                    @Suppress("UNCHECKED_CAST")
                    val upcomingOrders = OrderSorter.upcomingTrips(orders as List<Order>)
                    // The first emission only records the count; later changes show the badge
                    if (upcomingOrders.size != ordersCount) {
                        // Example: the first emission has 2 upcoming orders, so the badge stays
                        // false and the count becomes 2. A later emission with 3 shows the badge
                        // and stores 3. Another emission with 3 leaves everything as it is.
                        ordersBadge.value = ordersCount != -1
                        ordersCount = upcomingOrders.size
                    }
                }
        }

        // Each emitted value becomes the profile badge directly.
        launch { rewardsStateManager.errors.collect { profileBadge.value = it } }

        // The conversation badge shows until the session records that the tab was opened.
        conversationBadge.value = !userSession.isConversationTabOpened()
    }

    private fun updateBadgesForTab(tab: NavigationTracker) {
        if (tab is WishListTab) wishListBadge.value = false
        if (tab is OrdersTab) ordersBadge.value = false
        if (tab is ProfileTab) profileBadge.value = false
        if (tab is ConversationTab) {
            // The session flag is written only while the badge is shown, so later visits don't
            // write it again.
            if (conversationBadge.value) {
                userSession.setConversationTabOpened(true)
                conversationBadge.value = false
            }
        }
    }

    /**
     * Null args emit no route.
     */
    fun openOrderDetails(args: OrderNavigation.OrderArgs?) {
        args?.let { emitRoute(openOrderDetailsRouteFactory.create(it)) }
    }

    override fun onTabSelected(tab: NavigationTracker) {
        // Selecting the search tab on its front-door page sends an autocompleter tracking event
        // and asks the navigator to select SEARCH. Badges are then cleared as for any other tab.
        if (tab is SearchTab && tab.currentPage is SearchTab.FrontDoorPage) {
            tracker.beginScreen(trackingState.trackingScreen)
                .withCategoryActionLabel("go_to", "autocompleter", "search_tab")
                .send()
            tabsNavigationHelper.getNavigator().selectTab(TabsNavigationHelper.Tab.SEARCH)
        }
        updateBadgesForTab(tab)
    }

    override fun onTabChanged(previousTab: NavigationTracker?, openedTab: NavigationTracker) {
        // No change event is sent when there is no previous tab.
        previousTab?.let {
            tracker.beginScreen(trackingState.trackingScreen).withCategoryActionLabel(
                "change_tab",
                "change_to_${openedTab.trackingTitle}",
                "change_from_${it.trackingTitle}"
            ).send()
        }
        updateBadgesForTab(openedTab)
    }

    /**
     * Tracking follows tabBarEnabled, which starts false.
     */
    override val isTrackingEnabled: Boolean
        get() = tabBarEnabled

    override val trackingState: ScreenTracking
        get() = TrackingScreen.TAB_BAR.remember()
}

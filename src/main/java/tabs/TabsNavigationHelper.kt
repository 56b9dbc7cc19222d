package tabs

import androidx.core.os.bundleOf
import app.coroutine.HtgCoroutineScope
import app.state2.StateHolder
import kotlinx.coroutines.launch

/**
 * Lets code outside the main tabs ask for one of the bottom tabs. The request goes the way an
 * intent's tab request goes: a "requested_tab" bundle holding the tab class's simple name, sent
 * through the StateHolder that the main tabs fragment collects.
 */
class TabsNavigationHelper(
    private val fragmentIntentHandler: StateHolder,
    private val scope: HtgCoroutineScope,
) {

    enum class Tab(val tabName: String) {
        SEARCH("SearchTab"),
        WISHLIST("WishListTab"),
        CONVERSATION("ConversationTab"),
        BOOKINGS("OrdersTab"),
        PROFILE("ProfileTab"),
    }

    interface Navigator {
        fun selectTab(tab: Tab)
    }

    private val navigator = object : Navigator {
        override fun selectTab(tab: Tab) {
            // The StateHolder's channel has no buffer, so the send waits for the tabs fragment.
            scope.launch {
                fragmentIntentHandler.saveState(bundleOf(KEY_REQUEST_TAB to tab.tabName))
            }
        }
    }

    fun getNavigator(): Navigator = navigator

    private companion object {
        const val KEY_REQUEST_TAB = "requested_tab"
    }
}

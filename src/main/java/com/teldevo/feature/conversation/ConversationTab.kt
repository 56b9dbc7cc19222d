package com.teldevo.feature.conversation

import androidx.fragment.app.Fragment
import com.teldevo.shared.common.tracking.TrackingScreen
import app.args.ItemIdNav
import app.pages.NavigationTracker
import tabs.TabPage
import app.tracking.ScreenTracked
import java.util.UUID

internal class ConversationTab(
    createConversationRouteFactory: ItemIdNav,
) : NavigationTracker(
    "conversational_ai"
)
{
    override val pages: Array<TabPage> = arrayOf(Page(createConversationRouteFactory))

    companion object

    @ScreenTracked(TrackingScreen.CONVERSATION)
    internal class Page(
        private val createConversationRouteFactory: ItemIdNav
    ) : TabPage() {
        /**
         * Each call creates a new random messageId, so every show opens a route with a fresh id
         * instead of reusing an earlier one.
         */
        override fun show(): Fragment =
            createConversationRouteFactory.toRoute(ItemIdNav.ItemIdArgs(messageId = UUID.randomUUID().toString())).fragment
    }

    /**
     * With a single page, the current page is always that page.
     */
    override val currentPage = pages.first()
}

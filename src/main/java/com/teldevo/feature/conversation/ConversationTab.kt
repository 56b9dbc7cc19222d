/*
 * Declares the navigation tab tracked as "conversational_ai", with a single conversation page.
 * Each read of the page's currentPage builds a new fragment through the route factory, using a
 * fresh random UUID as the id.
 */
package com.teldevo.feature.conversation

import androidx.fragment.app.Fragment
import com.teldevo.shared.common.tracking.TrackingScreen
import app.args.ItemIdNav
import app.pages.NavigationTracker
import app.tracking.ScreenTracked
import java.util.UUID

class ConversationTab(
    createConversationRouteFactory: ItemIdNav,
) : NavigationTracker(
    "conversational_ai"
)
{
    private val pages: Array<app.pages.Page> = arrayOf(Page(createConversationRouteFactory))

    override fun getPages(): Array<app.pages.Page> = pages

    companion object

    @ScreenTracked(TrackingScreen.CONVERSATION)
    internal class Page(
        private val createConversationRouteFactory: ItemIdNav
    ) : app.pages.Page() {
        override val currentPage: Fragment
            get() = createConversationRouteFactory.toRoute(ItemIdNav.ItemIdArgs(id = UUID.randomUUID().toString())).fragment
    }

    /**
     * The tab's current page is its only page.
     */
    override val currentPage = pages.first()
}

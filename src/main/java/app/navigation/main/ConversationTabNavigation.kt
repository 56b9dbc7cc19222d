/*
 * A route with no arguments: Factory returns a new instance on each create, and starting it
 * launches MainActivity with the intent from createConversationIntent.
 */
package app.navigation.main

import androidx.fragment.app.FragmentActivity
import app.base2.BaseNavigationRoute
import app.base2.Route
import com.teldevo.ui.screens.main.MainActivity
import routes.ConversationTabRouteFactory

/**
 * Opens the main screen on the AI conversation tab (MainActivity's open_tab_action intent).
 */
class ConversationTabNavigation : BaseNavigationRoute() {
    override fun startFromActivity(activity: FragmentActivity) {
        activity.startActivity(MainActivity.createConversationIntent(activity))
    }

    class Factory : ConversationTabRouteFactory {
        override fun create(args: Unit): Route = ConversationTabNavigation()
    }
}

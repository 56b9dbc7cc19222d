package com.teldevo.feature.conversation

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.args.ItemIdNav
import app.base2.FragmentlessRoute
import javax.inject.Inject

/**
 * Builds the route of the AI conversation page: ConversationTab takes the page's fragment from it.
 */
class ConversationRouteFactory @Inject constructor() : ItemIdNav {

    override fun toRoute(args: ItemIdNav.ItemIdArgs): FragmentlessRoute = ConversationRoute(args)
}

internal class ConversationRoute(
    private val args: ItemIdNav.ItemIdArgs,
) : FragmentlessRoute() {

    // A new fragment on each read, its id argument under the route's name.
    override val fragment: Fragment
        get() = ConversationFragment().apply { arguments = bundleOf(routeName to args) }
}

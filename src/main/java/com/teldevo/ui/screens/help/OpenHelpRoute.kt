package com.teldevo.ui.screens.help

import androidx.fragment.app.FragmentActivity
import app.args.HelpRouteFactory
import app.base2.BaseNavigationRoute

/**
 * Opens the help flow (HelpActivity), telling it where it was opened from.
 */
class OpenHelpRoute(private val source: HelpRouteFactory.Source) : BaseNavigationRoute() {
    override fun startFromActivity(activity: FragmentActivity) {
        activity.startActivity(HelpActivity.createIntent(activity, source))
    }
}

/*
 * Builds a new admin settings route on each create call and hands it the injected intent factory.
 * The Unit argument carries no data.
 */
package com.teldevo.feature.profile.admin

import app.config2.IntentFactory
import routes.AdminSettingsRouteFactory

public class AdminSettingsDestinationFactory(
    private val fragmentHolderActivityIntentFactory: IntentFactory,
) : AdminSettingsRouteFactory {
    override fun create(args: Unit): AdminSettingsFragmentRoute {
        return AdminSettingsFragmentRoute(fragmentHolderActivityIntentFactory)
    }
}

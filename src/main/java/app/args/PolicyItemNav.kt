/*
 * Bundles a policy item with a tracker and tracking screen as a non-Parcelable argument set for
 * building a route.
 */
package app.args

import com.teldevo.shared.common.model.orders.PolicyItem
import com.teldevo.shared.common.tracking.TrackingScreen
import app.tracking.Tracker

interface PolicyItemNav : RouteFactory<PolicyItemNav.PolicyItemArgs> {
    data class PolicyItemArgs(
        val item: PolicyItem,
        val tracker: Tracker,
        val trackingScreen: TrackingScreen,
    )
}

/*
 * Route that finishes the activity it is started from.
 */
package app.actions

import androidx.fragment.app.FragmentActivity
import app.base2.BaseNavigationRoute

class FinishActivityAction : BaseNavigationRoute() {

    override fun startFromActivity(activity: FragmentActivity) = activity.finish()
}

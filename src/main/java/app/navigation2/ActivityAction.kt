package app.navigation2

import com.teldevo.feature.shared.base.activity.BaseActivity

/**
 * Work posted through ActivityActionViewModel and run by the activity that observes it.
 */
fun interface ActivityAction {
    fun apply(activity: BaseActivity)
}

/*
 * Shows the promotion variant of the sign-in bottom sheet over the given activity, with no tag.
 */
package app.auth.navigation

import androidx.fragment.app.FragmentActivity
import app.base2.BaseNavigationRoute
import app.dialog.SignInBottomSheetFragment

class ShowSignUpPromptDialog : BaseNavigationRoute() {
    override fun startFromActivity(activity: FragmentActivity) {
        SignInBottomSheetFragment.newPromotionInstance()
            .show(activity.supportFragmentManager, null)
    }
}

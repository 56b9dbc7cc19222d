/*
 * Shows the standard sign-in bottom sheet over the given activity, using its support fragment
 * manager with no tag.
 */
package app.auth.navigation

import androidx.fragment.app.FragmentActivity
import app.base2.BaseNavigationRoute
import app.dialog.SignInBottomSheetFragment

class ShowSignUpInfoDialog : BaseNavigationRoute() {
    override fun startFromActivity(activity: FragmentActivity) {
        val bottomSheetFragment = SignInBottomSheetFragment.newInstance()
        bottomSheetFragment.show(activity.supportFragmentManager, null)
    }
}

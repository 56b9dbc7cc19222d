/*
 * Shows the sign-in bottom sheet from either a fragment or an activity. Both entry points build
 * the sheet through one helper, which picks the titled variant whenever the arguments carry a
 * title id.
 */
package app.dialog

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.args.TitleNav
import app.base2.BaseNavigationRoute

class DialogNavigator(
    private val args: TitleNav.TitleArgs
) : BaseNavigationRoute() {
    override fun startFromFragment(fragment: Fragment) {
        // The child fragment manager ties the sheet to the calling fragment rather than to its
        // activity.
        createDialog().show(fragment.childFragmentManager, null)
    }

    override fun startFromActivity(activity: FragmentActivity) {
        createDialog().show(activity.supportFragmentManager, null)
    }

    private fun createDialog(): SignInBottomSheetFragment =
        if (args.titleId != null) {
            SignInBottomSheetFragment.newInstanceWithTitle(args.titleId!!)
        } else {
            SignInBottomSheetFragment.newInstance()
        }
}

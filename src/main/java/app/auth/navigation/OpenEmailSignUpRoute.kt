/*
 * Starts the email sign-up screen and passes the optional predefinesEmail into its intent. The
 * email defaults to null, in which case none is supplied.
 */
package app.auth.navigation

import androidx.fragment.app.FragmentActivity
import app.base2.BaseNavigationRoute
import com.teldevo.ui.screens.authentication.email.SignUpEmailActivity

data class OpenEmailSignUpRoute(private val predefinesEmail: String? = null) : BaseNavigationRoute() {
    override fun startFromActivity(activity: FragmentActivity) {
        val intent = SignUpEmailActivity.createIntent(activity, predefinesEmail)
        activity.startActivity(intent)
    }
}

/*
 * A navigation route that opens the customer support activity, passing every field of the given
 * support arguments into that activity's intent factory.
 */
package app.order.model

import androidx.fragment.app.FragmentActivity
import app.args.SupportArgs
import com.teldevo.ui.screens.customersupport.CustomerSupportActivity
import java.util.Locale
import app.base2.BaseNavigationRoute

class CustomerSupportNavigation(
    private val args: SupportArgs.Arguments,
) : BaseNavigationRoute() {

    override fun startFromActivity(activity: FragmentActivity) {
        // Locale.forLanguageTag does not throw on an ill-formed tag; it keeps the well-formed
        // leading part, or returns an empty locale if nothing parses.
        activity.startActivity(
            CustomerSupportActivity.createIntent(
                activity,
                args.customerSupportInfo,
                Locale.forLanguageTag(args.languageTag),
                args.trackingScreen,
                args.isButtonEnabled,
                args.isBrandTitleEnabled
            )
        )
    }
}

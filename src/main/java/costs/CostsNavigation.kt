/*
 * A route that starts CostsActivity from the given activity, passing the breakdown and withPrices,
 * which the factory fills from arePaymentInstallmentsShown.
 */
package costs

import androidx.fragment.app.FragmentActivity
import app.base2.BaseNavigationRoute
import app.booking.PriceBreakdown
import com.teldevo.ui.screens.costs.CostsActivity

public class CostsNavigation(private val source: PriceBreakdown, private val withPrices:Boolean)
    : BaseNavigationRoute() {

    override fun startFromActivity(activity: FragmentActivity) {
        activity.startActivity(CostsActivity.createIntent(activity, source, withPrices))
    }

}

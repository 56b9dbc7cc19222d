/*
 * Starts MainActivity from the given activity, with the deep link's URI as the intent data and its
 * payload stored under the "deeplinkData" extra key.
 */
package app.navigation3

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.base2.BaseNavigationRoute
import app.deeplink.market.DeepLink
import com.teldevo.ui.screens.main.MainActivity

class DeepLinkNavigation(private val deepLinkData: DeepLink?) : BaseNavigationRoute() {

    override fun startFromActivity(activity: FragmentActivity) {
        // When deepLinkData is null, the safe calls below set the data URI and the "deeplinkData"
        // extra to null, and MainActivity still starts.
        val mainIntent = MainActivity.newIntent(activity)
        mainIntent.data = deepLinkData?.uri
        mainIntent.putExtra("deeplinkData",deepLinkData?.deepLinkData)
        val intent = mainIntent
        activity.startActivity(intent)
    }

    companion object
}

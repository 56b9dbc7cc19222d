/*
 * Routes a URI through the deep-link router inside the activity's lifecycle scope and starts each
 * route it emits from that activity.
 */
package app.startup

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import app.context.catchUnlessCancelled
import app.deeplink.market.DeepLink
import app.deeplink.market.DeepLinkRouter
import app.base2.Route
import app.navigation2.ActivityAction
import com.teldevo.feature.shared.base.activity.BaseActivity
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow

class DeepLinkAction(
    private val deepLinkRouter: DeepLinkRouter,
    private val uri: Uri,
    private val onErrorCompletion: (Throwable) -> Unit,
) : ActivityAction {

    override fun apply(activity: BaseActivity) {
        activity.lifecycleScope.launch {
            // The Rx result is turned into a Flow, failures go to catchUnlessCancelled with
            // onErrorCompletion, and collection stops when the lifecycle scope is cancelled.
            deepLinkRouter.resolve(activity, DeepLink(uri, null))
                .asFlow()
                .catchUnlessCancelled(shouldThrow = false, onErrorCompletion)
                .collect { navigationRoute ->
                    (navigationRoute as Route).startFromActivity(activity)
                }
        }
    }
}

/*
 * Launches the services screen through a launcher supplied by the caller, passing the search
 * params and the list of bookable services into its intent. The outcome comes back through the
 * callback that launcher was registered with.
 */
package app.navigation.flow

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.teldevo.shared.common.model.price.BookableService
import com.teldevo.shared.common.search.SearchParams
import com.teldevo.ui.screens.services.ServicesActivity
import navigation.routes.NavigationRoute

class ServicesActivityLauncher(
    private val searchParams: SearchParams,
    private val services: List<BookableService>
) : NavigationRoute() {
    override fun startForResult(context: Context, launcher: ActivityResultLauncher<Intent>) {
        launcher.launch(ServicesActivity.createIntent(context, searchParams, services))
    }
}

/*
 * Opens the gallery screen as a new activity for one offer, passing the source as niceId along
 * with the start position. Only the activity entry point is overridden here.
 */
package app.gallery2

import androidx.fragment.app.FragmentActivity
import app.base2.BaseNavigationRoute
import com.teldevo.shared.common.model.offers.Offer
import com.teldevo.ui.screens.gallery.main.GalleryActivity

class GalleryNavigator(
    private val offer: Offer,
    private val source: String?,
    private val position: Int
) : BaseNavigationRoute() {

    override fun startFromActivity(activity: FragmentActivity) {
        activity.startActivity(
            GalleryActivity.newIntent(
                context = activity,
                offer = offer,
                niceId = source,
                position = position
            )
        )
    }
}

/*
 * Shares a URL as plain text through the system share sheet; only starting from an activity is
 * provided.
 */
package navigation.routes

import android.content.Intent
import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import app.base2.BaseNavigationRoute
import kotlinx.parcelize.Parcelize

data class ShareUrlRoute(
    private val arguments: Arguments,
) : BaseNavigationRoute() {

    override fun startFromActivity(activity: FragmentActivity) {
        // A null chooser title leaves the system's default heading in place.
        activity.startActivity(Intent.createChooser(Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, arguments.url)
            type = "text/plain"
        }, null))
    }

    @Parcelize
    data class Arguments(val url: String) : Parcelable
}

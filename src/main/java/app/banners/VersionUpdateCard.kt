/*
 * Update promotion card: it tracks show, tap and close events, shows the update dialog in the
 * hosting FragmentActivity on tap, and silences the update promotion in the user session on close.
 */
package app.banners

import androidx.fragment.app.FragmentActivity
import app.base2.UpdateDialog
import app.di.UserSession
import app.tracking.Tracker
import com.teldevo.shared.common.tracking.TrackingScreen
import util.findActivity

class VersionUpdateCard(tracker: Tracker,
                        screen: TrackingScreen,
                        position: Int,
                        private val userSession: UserSession) : BaseCard(tracker, screen, position) {

    public override fun getScreenName(): String {
        return VersionUpdateCard::class.java.simpleName
    }

    public override fun getType(): BannerType {
        return BannerType.UPDATE
    }

    public override fun trackScreen(tracker: Tracker, screen: TrackingScreen, extra: String?) {
        trackEvent("promotion", "version_update_card", "show", null)
    }

    fun onTap() {
        trackEvent("promotion", "version_update_card", "update", null)
        val activity = context?.findActivity()
        // The update event is sent first, so it is recorded even when no FragmentActivity is found
        // and no dialog appears.
        if (activity is FragmentActivity)
            UpdateDialog().show(activity)
    }

    override fun onClose() {
        // The update promotion is silenced before the close event is sent.
        userSession.silenceUpdatePromotion()
        trackEvent("promotion", "version_update_card", "close", null)
    }

}

/*
 * Sign-up promotion card: it tracks show, tap and close events, opens the sign-in bottom sheet
 * from the hosting FragmentActivity on tap, and silences the promotion in the user session on
 * close.
 */
package app.banners

import androidx.fragment.app.FragmentActivity
import app.di.UserSession
import app.dialog.SignInBottomSheetFragment
import app.tracking.Tracker
import com.teldevo.shared.common.tracking.TrackingScreen
import util.findActivity

class SignUpCard(tracker: Tracker,
                 screen: TrackingScreen,
                 position: Int,
                 private val userSession: UserSession) : BaseCard(tracker, screen, position) {

    public override fun getScreenName(): String {
        return SignUpCard::class.java.simpleName
    }

    public override fun getType(): BannerType {
        return BannerType.SIGN_UP
    }

    public override fun trackScreen(tracker: Tracker, screen: TrackingScreen, extra: String?) {
        trackEvent("promotion", "sign_up_card", "show", null)
    }

    fun onTap() {
        trackEvent("promotion", "sign_up_card", "sign_up", null)
        val activity = context?.findActivity()
        if (activity is FragmentActivity) {
            SignInBottomSheetFragment.newInstance().show(activity.getSupportFragmentManager(), null)
            // This is sent only when the sheet was shown, while the tap event above is sent on
            // every tap.
            trackEvent("go_to", "sign_up", null, null)
        }
    }

    override fun onClose() {
        // The sign-up promotion is silenced before the close event is sent.
        userSession.silenceSignUpPromotion()
        trackEvent("promotion", "sign_up_card", "close", null)
    }
}

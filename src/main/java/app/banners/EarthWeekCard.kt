/*
 * Earth Week promotion card: it tracks show, tap and close events under the promotion category,
 * opens the promotion URL through the route factory on tap, and on close tells the user session to
 * silence the promotion.
 */
package app.banners

import androidx.fragment.app.FragmentActivity
import app.args.UriArgs
import app.di.UserSession
import app.tracking.Tracker
import com.teldevo.shared.common.tracking.TrackingScreen
import util.findActivity

class EarthWeekCard(tracker: Tracker,
                    screen: TrackingScreen,
                    position: Int,
                    private val userSession: UserSession,
                    private val promotionUrl: String,
                    private val routeFactory: UriArgs) : BaseCard(tracker, screen, position) {

    public override fun getScreenName(): String {
        return EarthWeekCard::class.java.simpleName
    }

    public override fun getType(): BannerType {
        return BannerType.EARTH_WEEK
    }

    public override fun trackScreen(tracker: Tracker, screen: TrackingScreen, extra: String?) {
        trackEvent("promotion", "earthweek", "show", null)
    }

    fun onTap() {
        trackEvent("promotion", "earthweek", "tap", null)
        // This needs the context from show; if it is lost or not within a FragmentActivity, the
        // tap is tracked but nothing opens and nothing is logged.
        val activity = context?.findActivity()
        if (activity is FragmentActivity) {
            this.routeFactory.create(UriArgs.Args(promotionUrl)).startFromActivity(activity)
        }
    }

    /**
     * The Earth Week promotion is silenced before the close event is sent.
     */
    override fun onClose() {
        userSession.silenceEarthWeekPromotion()
        trackEvent("promotion", "earthweek", "close", null)
    }
}

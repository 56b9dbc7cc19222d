/*
 * Checks that PromotionAdapter's close button removes, from the shared banner list, whichever
 * banner its view holder currently shows. This lets one recycled holder close two banners in turn.
 * Two version update cards fill the list, and each is bound at position 0.
 */
package app.promotions

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import app.banners.Banner
import app.banners.BannerType
import app.banners.VersionUpdateCard
import app.di.UserSession
import app.network.NetworkModule
import app.storage.DefaultPreferences
import app.tracking2.AppTracker
import com.teldevo.R
import com.teldevo.shared.common.tracking.TrackingScreen
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PromotionAdapterTest {
    private val app = RuntimeEnvironment.getApplication()

    /** A closed card's view, shown again for the next banner of its type, closes that banner too. */
    @Test
    fun closedCardViewClosesTheNextBannerItShows() {
        // The proxy answers every UserSession call with null, which the test shows is enough to
        // build and bind the cards.
        val session = Proxy.newProxyInstance(UserSession::class.java.classLoader, arrayOf(UserSession::class.java)) { _, _, _ -> null } as UserSession
        val tracker = AppTracker(DefaultPreferences(app), NetworkModule().provideJson())
        val banners = mutableListOf<Banner>(
            VersionUpdateCard(tracker, TrackingScreen.UNKNOWN, 0, session),
            VersionUpdateCard(tracker, TrackingScreen.UNKNOWN, 1, session),
        )
        val adapter = PromotionAdapter(banners, 300) {}
        // The parent is themed with the app's theme so the card layout inflates with its theme
        // attributes resolved. The view type is the UPDATE banner's ordinal.
        val holder = adapter.onCreateViewHolder(FrameLayout(ContextThemeWrapper(app, R.style.AppTheme)), BannerType.UPDATE.ordinal)
        fun closeShown() = holder.itemView.findViewById<View>(R.id.iconButton).performClick()

        adapter.onBindViewHolder(holder, 0)
        closeShown()
        // The adapter removes the closed banner from the very list it was given, so that list's
        // size shows the removal.
        assertEquals(1, banners.size)
        // The recycled view now shows the remaining banner.
        adapter.onBindViewHolder(holder, 0)
        closeShown()
        assertEquals(0, banners.size)
    }
}

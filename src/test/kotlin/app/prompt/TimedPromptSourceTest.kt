/*
 * Checks which promotion cards TimedPromptSource emits, based on a launch count in preferences, a
 * UserSession and feature flags read through DataLoader. The sign-up card needs its silence to
 * have passed since its silenced time, no signed-in user and more than one launch. The update card
 * needs its own silence passed, the deprecated build flag at this test's default, and a minimum OS
 * no higher than the device's.
 */
package app.prompt

import android.content.Context
import android.os.Build
import app.banners.BannerType
import app.config2.DataLoader
import app.debugutil.FeatureFlag
import app.di.AppConfig
import app.di.UserSession
import app.state.AppPersistentState
import app.tracking.Tracker
import com.teldevo.shared.common.tracking.TrackingScreen
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TimedPromptSourceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val hour = TimeUnit.HOURS.toMillis(1)

    // Silence for both cards is 168 hours (cfg_*_promotion_card_silence_in_hours).
    private fun cards(
        launches: Int = 2,
        expiryAgo: Long = 169 * hour,
        lastSyncAgo: Long = 169 * hour,
        dirty: Boolean = false,
        deprecatedBuild: Int = 575,
        minOs: Int = Build.VERSION.SDK_INT,
    ): List<BannerType> {
        // The launch count is committed synchronously before AppPersistentState and the source are
        // built.
        app.getSharedPreferences("app_persistant_state", Context.MODE_PRIVATE)
            .edit().putInt("launches", launches).commit()
        val now = System.currentTimeMillis()
        // Only the three listed methods are answered; any other call fails the test, so the source
        // may use nothing else from the session.
        val session = Proxy.newProxyInstance(
            UserSession::class.java.classLoader, arrayOf(UserSession::class.java)
        ) { _, method, _ ->
            when (method.name) {
                "getSignUpPromotionSilencedAt" -> now - expiryAgo
                "getUpdatePromotionSilencedAt" -> now - lastSyncAgo
                "isSignedIn" -> dirty
                else -> error("unexpected ${method.name}")
            }
        } as UserSession
        val flags = mapOf(
            FeatureFlag.PromotionCardSignUp to true,
            FeatureFlag.PromotionCardUpdate to true,
            FeatureFlag.DeprecatedBuildNumber to deprecatedBuild,
            FeatureFlag.MinSupportedOsVersion to minOs,
        )
        // A tracker that fails on any call proves that computing the cards tracks nothing.
        val tracker = Proxy.newProxyInstance(
            Tracker::class.java.classLoader, arrayOf(Tracker::class.java)
        ) { _, method, _ -> error("unexpected ${method.name}") } as Tracker
        val source = TimedPromptSource(
            tracker, TrackingScreen.UNKNOWN, AppConfig(app),
            DataLoader { flags.getValue(it) }, session, AppPersistentState(app)
        )
        return source.get().blockingGet().map { it.getType() }
    }

    @Test
    fun signUpCardNeedsSilenceSinceExpiryCleanSessionAndNotFirstLaunch() {
        assertEquals(listOf(BannerType.SIGN_UP, BannerType.UPDATE), cards())
        // 167 hours is still inside the 168-hour silence and 169 is past it, so the cut-off lies
        // between them.
        assertEquals(listOf(BannerType.UPDATE), cards(expiryAgo = 167 * hour))
        assertEquals(listOf(BannerType.UPDATE), cards(dirty = true))
        assertEquals(listOf(BannerType.UPDATE), cards(launches = 1))
    }

    @Test
    fun updateCardNeedsSilenceSinceSyncDeprecatedBuildAndSupportedOs() {
        assertEquals(listOf(BannerType.SIGN_UP), cards(lastSyncAgo = 167 * hour))
        assertEquals(listOf(BannerType.SIGN_UP), cards(deprecatedBuild = 574))
        assertEquals(listOf(BannerType.SIGN_UP), cards(minOs = Build.VERSION.SDK_INT + 1))
    }
}

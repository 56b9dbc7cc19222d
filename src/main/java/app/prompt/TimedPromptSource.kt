package app.prompt

import android.os.Build

import app.banners.BaseCard
import app.banners.SignUpCard
import app.banners.VersionUpdateCard
import app.config2.DataLoader
import app.config2.isConfigEnabled
import app.debugutil.FeatureFlag
import app.di.AppConfig
import app.di.UserSession
import app.state.AppPersistentState
import app.tracking.Tracker

import com.teldevo.shared.common.tracking.TrackingScreen

import io.reactivex.Single

import java.util.concurrent.TimeUnit

/**
 * Decides which of two timed prompt cards to show, sign-up and version update. Each is checked on
 * its own, so both, one or none may be returned, in that order. Each check combines a remote
 * feature flag, a silence window in hours measured from a timestamp in UserSession, and further
 * conditions. get() evaluates everything immediately and wraps the list in Single.just.
 */
class TimedPromptSource(
    private val tracker: Tracker,
    private val trackingScreen: TrackingScreen,
    private val localConfig: AppConfig,
    private val remoteConfig: DataLoader,
    private val userSession: UserSession,
    private val appPersistentState: AppPersistentState
) : PromotionLoader {

    override fun clear() {
    }

    override fun get(): Single<Collection<BaseCard>> = Single.just(collectPrompts())

    private fun collectPrompts(): Collection<BaseCard> {
        // The capacity matches the two possible prompts.
        val prompts = ArrayList<BaseCard>(2)

        if (isSignUpPromptDue()) {
            prompts += SignUpCard(
                tracker,
                trackingScreen,
                localConfig.searchListImpressionDelayMillis,
                userSession
            )
        }

        if (isVersionUpdatePromptDue()) {
            prompts += VersionUpdateCard(
                tracker,
                trackingScreen,
                localConfig.searchListImpressionDelayMillis,
                userSession
            )
        }

        return prompts
    }

    private fun isSignUpPromptDue(): Boolean {
        val expiry = userSession.signUpPromotionSilencedAt
        val silence = TimeUnit.HOURS.toMillis(localConfig.signupPromotionCardSilenceInHours.toLong())
        // With a 24-hour setting, silence is 86,400,000 ms. The prompt becomes due only once more
        // than that has passed since the stored time; exactly 24 hours is not enough, because the
        // comparison is strict.
        val isSilenceOver = (System.currentTimeMillis() - expiry) > silence
        val isNotDirty = !userSession.isSignedIn
        // The prompt is also held back for signed-in users and on first launch.
        val isNotFirstLaunch = !appPersistentState.isFirstLaunch()
        return remoteConfig.isConfigEnabled(FeatureFlag.PromotionCardSignUp) &&
            isSilenceOver &&
            isNotDirty &&
            isNotFirstLaunch
    }

    private fun isVersionUpdatePromptDue(): Boolean {
        val lastSync = userSession.updatePromotionSilencedAt
        val silence = TimeUnit.HOURS.toMillis(localConfig.updatePromotionCardSilenceInHours.toLong())
        // Both loaded values are cast to Int, so the remote values must be integers or the cast
        // throws.
        val deprecatedBuildNumber = remoteConfig.load(FeatureFlag.DeprecatedBuildNumber) as Int
        val minSupportedOsVersion = remoteConfig.load(FeatureFlag.MinSupportedOsVersion) as Int
        // Measured from userSession.updatePromotionSilencedAt, not from expiry as in the sign-up check.
        val isSilenceOver = (System.currentTimeMillis() - lastSync) > silence
        // The constant 575 is compared against the remote deprecated build number. The prompt is
        // due only when that number is 575 or higher.
        val isBuildDeprecated = 575 <= deprecatedBuildNumber
        val isOsSupported = Build.VERSION.SDK_INT >= minSupportedOsVersion
        return remoteConfig.isConfigEnabled(FeatureFlag.PromotionCardUpdate) &&
            isSilenceOver &&
            isBuildDeprecated &&
            isOsSupported
    }
}

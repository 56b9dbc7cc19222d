/*
 * Gates app start behind the user agreement, loads configuration, then sends the user to the next
 * screen. Each resume runs the agreement check; once it passes, ConfigInit starts loading. On
 * success, an unsupported version goes to OnboardingScreen; otherwise launch timing is recorded
 * and a deeplink screen or search opens, after which the activity finishes. On failure, the error
 * is reported and a non-cancelable dialog offers a retry. Load subscriptions live in a
 * CompositeDisposable that is cleared on pause, so a load started before a pause cannot deliver a
 * result afterwards.
 */
package com.teldevo.ui.screens.splash

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.teldevo.MainApplication
import com.teldevo.R
import com.teldevo.app.AppInfo
import com.teldevo.app.settings.UserSettings
import com.teldevo.config.AppSettings
import com.teldevo.config.RemoteConfig
import com.teldevo.data.user.session.UserSession
import com.teldevo.errorlocalization.ErrorLocalizer
import com.teldevo.errorlocalization.translations.ErrorTranslations
import com.teldevo.errors.exceptions.CategorizedException
import com.teldevo.errors.exceptions.LocalizedException
import com.teldevo.performance.PerformanceEventBuilder
import com.teldevo.performance.PerformanceTracker
import com.teldevo.presentation.agreement.UserAgreementBouncer
import com.teldevo.presentation.base.BaseActivity
import com.teldevo.presentation.features.search.navigation.SearchScreen
import com.teldevo.provider.LaunchTimeProvider
import com.teldevo.tracker.TrackingScreen
import com.teldevo.tracker.Tracker
import com.teldevo.tracker.attributes.AttributesTracker
import com.teldevo.ui.screens.deeplink.navigation.DeeplinkScreen
import com.teldevo.ui.screens.splash.navigation.OnboardingScreen
import com.teldevo.utils.AppTrackingHelper
import com.teldevo.utils.AppUtils
import com.teldevo.utils.ConfigInit
import d.h.a.b_2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

/**
 * Splash screen shown at app start; loads the config and then opens the next screen.
 */
class SplashScreenActivity : BaseActivity() {

    /**
     * Injected fields are filled in attachBaseContext, so they are ready before onCreate and every
     * later callback runs.
     */
    @Inject
    internal lateinit var userSession: UserSession

    @Inject
    internal lateinit var performance: PerformanceTracker

    @Inject
    internal lateinit var appSettings: AppSettings

    @Inject
    internal lateinit var remoteConfig: RemoteConfig

    @Inject
    internal lateinit var appInfo: AppInfo

    @Inject
    internal lateinit var attributesTracker: AttributesTracker

    @Inject
    internal lateinit var tracker: Tracker

    @Inject
    internal lateinit var userSettings: UserSettings
    /**
     * Cleared rather than disposed in onPause, so the same container can accept the new
     * subscription made on the next resume or retry.
     */
    private val disposables = CompositeDisposable()
    /**
     * Created in onCreate and first used in onResume, which Android always calls after onCreate.
     */
    private lateinit var userAgreementBouncer: UserAgreementBouncer

    private fun loadConfig() {
        // Results are observed on the main thread because both callbacks start activities or show
        // a dialog.
        val disposable = ConfigInit(userSettings)
                .init()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ this.onConfigLoaded() }) { this.showError(it) }
        disposable.addTo(disposables)
    }

    private fun onConfigLoaded() {
        // Checked before trackLaunch, so an unsupported version records no launch timing.
        if (AppUtils.isVersionUnsupported(remoteConfig)) {
            OnboardingScreen().open(this)
            finish()
            return
        }

        trackLaunch()
        // Missing extras, a missing "deeplink" key and a blank value such as "  " all lead to
        // search.
        val extras = intent.extras
        var deeplinkUrl: String? = null
        if (extras != null) {
            deeplinkUrl = extras.getString("deeplink")
        }

        if (deeplinkUrl == null || deeplinkUrl.isBlank()) {
            startSearch()
        } else {
            m.a.a.a("The extracted deep link URL (from the Intent) is: $deeplinkUrl")
            DeeplinkScreen(deeplinkUrl).open(this)
        }
        // Runs after either branch so the splash screen does not stay behind the screen it opened.
        finish()
    }

    private fun startSearch() {
        SearchScreen(true).open(this)
    }

    private fun startConfigLoad() {
        loadConfig()
    }

    private fun trackLaunch() {
        AppTrackingHelper.getInstance().track(AppTrackingHelper.APP_START)
        // Both events are sent only when a start time was recorded. The app-start event spans from
        // that time to now, and the stored time is cleared afterwards.
        if (LaunchTimeProvider.getInstance().hasStartTime()) {
            performance.track(PerformanceEventBuilder.appStart()
                    .startTime(LaunchTimeProvider.getInstance().getStartTime())
                    .endTime(System.currentTimeMillis())
                    .build())
            performance.track(PerformanceEventBuilder.appReady().markCompleted().build())
            LaunchTimeProvider.getInstance().clear()
        }
    }

    private fun showError(e: Throwable) {
        // The failure is reported under the invalid_settings category before anything is shown to
        // the user.
        CategorizedException.ofError(e)
                .withCategory(ErrorTranslations.of("invalid_settings"))
                .report()
        val localized: LocalizedException = ErrorLocalizer.localize(this, e)

        val builder = MaterialAlertDialogBuilder(this, R.style.Htg_Alert_Dialog_Light)
                .setTitle(localized.localizedTitle)
                .setMessage(localized.localizedMessage)
                .setPositiveButton(getString(R.string.app_list_networkproblem_button)) { di, i -> onErrorRetry(di, i) }
        val dialog = builder.create()
        // Not cancelable, so the retry button is the only way out and it restarts the load.
        dialog.setCancelable(false)
        // Avoids showing a dialog on an activity that is already finishing.
        if (!isFinishing) {
            dialog.show()
        }
    }

    private fun onErrorRetry(dialog: DialogInterface, id: Int) {
        // The new subscription joins the same disposables, so a later pause still cancels it.
        loadConfig()
        dialog.dismiss()
    }

    override fun attachBaseContext(newBase: Context) {
        // Injection happens before the next line because that line reads
        // userSettings.deviceLocale.
        MainApplication.component().injectSplashScreenActivity(this)

        b_2.b().l(newBase, userSettings.deviceLocale)
        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userAgreementBouncer = UserAgreementBouncer(this, tracker, TrackingScreen.FRONT_DOOR, userSettings, userSession, attributesTracker)
    }

    override fun onPause() {
        super.onPause()
        // Disposes any in-flight config load so no callback opens a screen or dialog while paused.
        // onResume starts a fresh load.
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning to this screen checks the agreement again and reloads
        // config.
        userAgreementBouncer.runAfterAgreement { this.startConfigLoad() }
    }

}

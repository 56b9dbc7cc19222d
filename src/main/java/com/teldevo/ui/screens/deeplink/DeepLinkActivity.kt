/*
 * Screen that opens a deep link. On every resume it waits for the user agreement to be accepted
 * and loads configuration. It then either shows onboarding or resolves the intent URI through
 * DeepLinkRouter and runs the resulting navigation. Injection happens in attachBaseContext, so
 * injected fields are ready before onCreate. All subscriptions share one CompositeDisposable that
 * onPause clears, so leaving the screen cancels pending work and the next onResume starts again
 * from config loading.
 */
package com.teldevo.ui.screens.deeplink

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator

import androidx.databinding.DataBindingUtil
import androidx.transition.Fade
import androidx.transition.TransitionManager

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.teldevo.MainApplication
import com.teldevo.R
import com.teldevo.config.AppSettings
import com.teldevo.config.RemoteConfig
import com.teldevo.data.user.session.UserSession
import com.teldevo.databinding.DeepLinkActivityBinding
import com.teldevo.deeplink.DeepLinkRouter
import com.teldevo.errorhandling.categories.ErrorTranslations
import com.teldevo.errorhandling.categories.InvalidDataCategory
import com.teldevo.errorhandling.localize
import com.teldevo.errors.exceptions.CategorizedException
import com.teldevo.presentation.agreement.UserAgreementBouncer
import com.teldevo.presentation.base.BaseActivity
import com.teldevo.presentation.base.navigation.ErrorNavigator
import com.teldevo.presentation.base.navigation.RouteResult
import com.teldevo.storage.settings.UserSettings
import com.teldevo.tracker.Tracker
import com.teldevo.tracker.TrackingScreen
import com.teldevo.tracker.attributes.AttributesTracker
import com.teldevo.ui.screens.splash.navigation.OnboardingScreen
import com.teldevo.utils.AppUtils
import com.teldevo.utils.ConfigInit

import d.h.a.b_2

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import javax.inject.Inject

class DeepLinkActivity : BaseActivity() {
    @Inject lateinit var deepLinkRouter: DeepLinkRouter
    @Inject lateinit var userSettings: UserSettings
    @Inject lateinit var remoteConfig: RemoteConfig
    @Inject lateinit var userSession: UserSession
    @Inject
    lateinit var preferences: AppSettings
    @Inject lateinit var tracker: Tracker
    @Inject lateinit var attributesTracker: AttributesTracker

    /**
     * Cleared, not disposed, in onPause so it can take new subscriptions on the next resume.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Set in onPause and reset in onResume, and read when routing terminates to decide whether to
     * finish.
     */
    private var paused: Boolean = false
    private lateinit var userAgreementBouncer: UserAgreementBouncer

    companion object {
        const val INTENT_EXTRA_TRACKING_CODE = "event_tracking_status"

        /**
         * The embed category added here is what onCreate tests to skip the splash theme, and the
         * tracking flag is read back in routeDeepLink.
         */
        fun createIntent(
            context: Context,
            uri: Uri?,
            eventTrackingStatus: Boolean
        ): Intent {
            return Intent(context, DeepLinkActivity::class.java).apply {
                action = Intent.ACTION_VIEW
                data = uri
                addCategory(Intent.CATEGORY_BROWSABLE)
                addCategory(Intent.CATEGORY_EMBED)
                putExtra(INTENT_EXTRA_TRACKING_CODE, eventTrackingStatus)
            }
        }
    }

    override fun attachBaseContext(newBase: Context) {
        MainApplication
            .appComponent()
            .inject(this)

        // Needs userSettings, which is only set once the injection above has run.
        b_2.c.b().l(newBase, userSettings.deviceLocale)
        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate to take effect. Intents without the embed
        // category, such as ones not built by createIntent, get the splash theme.
        if (!intent.hasCategory(Intent.CATEGORY_EMBED)) {
            setTheme(R.style.Htg_Theme_SplashScreen)
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = Color.parseColor("#969696")
        }

        super.onCreate(savedInstanceState)
        userAgreementBouncer = UserAgreementBouncer(
            this,
            tracker,
            TrackingScreen.FRONT_DOOR,
            userSettings,
            userSession,
            attributesTracker
        )

        val binding = DataBindingUtil.setContentView<DeepLinkActivityBinding>(this, R.layout.deep_link_activity)
        // The reveal runs 2000 ms after setup, independently of config loading or routing.
        binding.container.postDelayed({ revealContent(binding) }, 2000L)
    }

    private fun revealContent(binding: DeepLinkActivityBinding) {
        val transition = Fade()
            .setDuration(resources.getInteger(R.integer.anim_duration_medium).toLong())
            .setInterpolator(AccelerateInterpolator())
        TransitionManager.beginDelayedTransition(binding.container, transition)
        binding.container.visibility = View.VISIBLE
    }

    private fun loadConfig() {
        // On success, routing starts on the main thread; on failure, showError offers a retry.
        val subscription = ConfigInit(userSettings)
            .init()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    routeDeepLink()
                },
                ::showError
            )

        subscription.addTo(disposables)
    }

    private fun routeDeepLink() {
        // Onboarding takes precedence: the URI is not routed and the activity finishes.
        if (AppUtils.shouldShowOnboarding(remoteConfig)) {
            OnboardingScreen()
                .navigate(this)
            finish()
        } else {
            // Only a non-null URI is routed, and the else branch yields the Disposable returned by
            // addTo, so disposable is null exactly when the intent has no data.
            val disposable = when (val data = intent.data) {
                null -> null
                else -> {
                    // Defaults to true when the extra is absent, as for intents not built by
                    // createIntent.
                    val isEventTrackEnabled = this@DeepLinkActivity.intent.getBooleanExtra(INTENT_EXTRA_TRACKING_CODE, true)
                    deepLinkRouter.setEventTrackingEnabled(isEventTrackEnabled)
                    // doAfterTerminate runs after either success or error, so both paths finish
                    // the activity here unless it is paused.
                    deepLinkRouter
                        .resolveRoute(this, data)
                        .doAfterTerminate { finishIfNotPaused() }
                        .subscribe(
                            { startNavigation(it) },
                            { showRoutingError() }
                        )
                        .addTo(disposables)
                }
            }

            // Reached only when the intent has no data: the problem is reported, the error screen
            // opened and the activity finished.
            disposable ?: run {
                CategorizedException.ofError(IllegalStateException("The URI in the Intent is empty or invalid. Aborting deep link handling."))
                    .setSubcategory(InvalidDataCategory.of("invalid_data"))
                    .report()

                ErrorNavigator().navigate(this)
                finish()
            }
        }
    }

    /**
     * Finishes this activity if the [DeepLinkActivity] is not paused.
     */
    private fun finishIfNotPaused() {
        if (!paused) {
            finish()
        }
    }

    /**
     * Starts the navigation of the app.
     *
     * The given [RouteResult] takes care of the actual navigation.
     */
    private fun startNavigation(routeResult: RouteResult) {
        routeResult.navigate(this)
    }

    /**
     * Reports the config failure and shows a non-cancelable dialog whose button calls loadConfig
     * again.
     */
    private fun showError(e: Throwable) {
        CategorizedException.ofError(e)
            .setSubcategory(ErrorTranslations.of("invalid_settings"))
            .report()

        val localized = localize(this, e)
        MaterialAlertDialogBuilder(this, R.style.Htg_Alert_Dialog_Light)
            .setTitle(localized.localizedTitle)
            .setMessage(localized.localizedMessage)
            .setPositiveButton(getString(R.string.app_list_networkproblem_button)) { dialog, _ ->
                loadConfig()
                dialog.dismiss()
            }.create()
            .also { dialog ->
                dialog.setCancelable(false)
                // The dialog is built either way but shown only while the activity is not
                // finishing.
                if (!isFinishing) {
                    dialog.show()
                }
            }
    }

    /**
     * Does not finish the activity itself; doAfterTerminate in routeDeepLink does that.
     */
    private fun showRoutingError() {
        ErrorNavigator().navigate(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // routeDeepLink reads intent.data, so the next onResume routes the new URI.
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // Cleared before loading so a routing that completes during this resume may finish the
        // activity.
        paused = false
        // loadConfig, and so routing, runs only once the bouncer reports the agreement accepted.
        userAgreementBouncer.runWhenAccepted {
            loadConfig()
        }
    }

    override fun onPause() {
        super.onPause()
        paused = true
        // Cancels config loading or routing still in flight, which onResume starts again.
        disposables.clear()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }
}

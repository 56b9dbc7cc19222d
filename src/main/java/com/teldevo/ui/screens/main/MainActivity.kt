/*
 * Hosts the main screen and holds the system splash screen until two LiveData signals, consent
 * readiness and content readiness, are both true. onCreate starts a market-settings sync and
 * subscribes to two MainViewModel streams. LoadSettings triggers environment loading, whose
 * callback applies the locale and reports back to the view model. Loaded sets the consent signal
 * and processes any tab or deep-link intent. Companion factories build intents tagged with an
 * action and a requested tab, which handleOpenTabIntent later passes to the state holder.
 */
package com.teldevo.ui.screens.main

import app.errors2.HtgErrorUtils

import dagger.android.HasAndroidInjector
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.splashscreen.SplashScreenViewProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.ViewPropertyAnimator
import app.args.OrderNavigation
import app.args.UriArgs
import app.base.BaseLayoutActivity
import app.chat2.SignOutObserver
import app.config2.DataLoader
import app.consent.ConsentGate
import app.di.AnalyticsSink
import app.di.UserSession
import app.di.orders.SearchDataViewModel
import app.errors2.ErrorReporter
import app.format.SettingsFlags
import app.lifecycle.LocaleSupport
import app.main.AppStartupController
import app.main.IntentExtrasHandler
import app.main.MainViewModelFactory2
import app.main.MarketSettingsInitializer
import app.resources2.LayoutIds
import app.session2.SessionTracker
import app.state.UserAgent
import app.state2.StateHolder
import app.tracking2.AppInitializer
import app.tracking4.RemoteConfigInitializer
import com.teldevo.feature.conversation.ConversationTab
import com.teldevo.logging.AppErrorCategory
import com.teldevo.ui.screens.main.tabs.OrdersTab
import com.teldevo.ui.screens.main.tabs.SearchTab
import fragmentviewmodel.LocaleProvider
import fragmentviewmodel.LocaleResolver
import fragmentviewmodel.savedStateFactory
import javax.inject.Inject
import app.navigation.Navigator
import app.navigation.NavigatorProvider
import kotlinx.coroutines.launch
import playservices.PlayServicesResolver
import offerprice.PriceInfoHolder

class MainActivity : BaseLayoutActivity(LayoutIds.main_activity), HasAndroidInjector, NavigatorProvider, PriceInfoHolder {

    /**
     * Injected fields are lateinit, so reading any of them before injection has run throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var userSession: UserSession

    @Inject
    lateinit var featureFlags: DataLoader

    @Inject
    lateinit var mainViewModelFactory: MainViewModelFactory2

    @Inject
    lateinit var fragmentIntentHandler: StateHolder

    @Inject
    lateinit var attributesTracker: SessionTracker

    @Inject
    lateinit var splashDataLoader: AppStartupController

    @Inject
    lateinit var userAgent: UserAgent

    @Inject
    lateinit var settingsFlags: SettingsFlags

    @Inject
    lateinit var navigationManager: Navigator

    @Inject
    lateinit var trackingProvidersInteractor: AppInitializer

    @Inject
    lateinit var conversationProviderInteractor: SignOutObserver

    @Inject
    lateinit var openCustomTabRouteFactory: UriArgs

    @Inject
    lateinit var firebaseRemoteConfigInteractor: RemoteConfigInitializer

    @Inject
    lateinit var consentProvider: ConsentGate

    @Inject
    lateinit var analyticsSink: AnalyticsSink

    @Inject
    lateinit var testArgumentHandler: IntentExtrasHandler

    @Inject
    lateinit var testRemoteConfigHandler: MarketSettingsInitializer


    /**
     * Assigned in onCreate, so onActivityResult and onPostResume depend on onCreate having run
     * first.
     */
    private lateinit var securityProviderManager: PlayServicesResolver

    /**
     * Lazy: the factory lambda is read only on first access, which must come after injection has
     * filled mainViewModelFactory.
     */
    private val mainViewModel: SearchDataViewModel by viewModels(
        factoryProducer = { mainViewModelFactory }
    )

    /**
     * Built through savedStateFactory with this activity and the launch intent's extras, and the
     * lambda runs only when the view model is first requested.
     */
    private val mainScreenViewModel: MainViewModel by viewModels(
        factoryProducer = { savedStateFactory(this, intent.extras) { savedViewModelFactory.create(it) } }
    )

    /**
     * Only the value true counts for the splash, so both null and false keep it on screen.
     */
    private val consentReady = MutableLiveData<Boolean>()
    private val splashReady = MutableLiveData<Boolean>()

    private fun checkConsent() {
        // runIfConsented gets three callbacks. The first sets consentReady and opens the consent
        // landing, the second opens the tabs, and the third logs an error and still opens the
        // tabs. The last two leave consentReady to onLaunchState on Loaded.
        lifecycleScope.launch {
            consentProvider.runIfConsented(
                {
                    consentReady.value = true
                    viewModel.openConsentLanding()
                },
                {
                    viewModel.openTabs()
                },
                {
                    HtgErrorUtils.logThrowable(
                        IllegalStateException("Consent check failed. User didn't see consent."),
                        AppErrorCategory.core)
                    viewModel.openTabs()
                }
            )
        }
    }

    private fun handleOpenTabIntent(intent: Intent) {
        // The action is matched case-insensitively, so intents from IntentFactory pass. An intent
        // without extras saves nothing.
        if ("open_tab_action".equals(intent.action, ignoreCase = true)) {
            if (intent.extras != null) {
                lifecycleScope.launch {
                    // The extras, including requested_tab and any order details, go to the state
                    // holder inside a lifecycle coroutine, which is cancelled if the activity is
                    // destroyed first.
                    fragmentIntentHandler.saveState(intent.extras!!)
                }
            }
        }
    }

    /**
     * When no override changed the market settings the content signal is released here. When one
     * did, the main flow restarts and the splash stays until consentReady is set on Loaded.
     */
    private fun onMarketSettingsSynced(settingsChanged: Boolean) {
        if (settingsChanged) {
            viewModel.restartMain()
        } else {
            splashReady.value = true
        }
    }

    private fun observeViewModel() {
        // uiState drives the consent check and stateLiveData drives loading. Both observers are
        // bound to this activity's lifecycle.
        viewModel.uiState.observe(this) { onState(it) }
        viewModel.stateLiveData.observe(this) { onLaunchState(it) }
    }

    private fun onState(it: MainViewModel.MainState) {
        if (it == MainViewModel.MainState.CheckConsent) {
            checkConsent()
        }
    }

    private fun onLaunchState(it: MainViewModel.MainState?) {
        if (it == MainViewModel.MainState.LoadSettings) {
            // Runs in the view model's scope, so loading outlives a configuration change;
            // onLocaleReady is the completion callback.
            splashDataLoader.startEnvironment(this, viewModel.viewModelScope) { onLocaleReady() }
        } else if (it == MainViewModel.MainState.Loaded) {
            // Sets the consent signal first, then applies any tab request and deep link from the
            // current intent and starts tracking initialization.
            consentReady.value = true
            handleOpenTabIntent(intent)
            splashDataLoader.handleDeepLink(this)
            trackingProvidersInteractor.initAppsFlyer(lifecycleScope)
        }
    }

    private fun onLocaleReady() {
        // Resolves the locale and applies it to this activity. It then resets tracking and session
        // attributes before telling the view model that settings are loaded.
        val locale = LocaleResolver.resolve(LocaleProvider().provide(this))
        LocaleSupport.getInstance().setLocale(this, locale)
        trackingProvidersInteractor.logout(this)
        attributesTracker.restart()
        viewModel.onSettingsLoaded()
    }

    private fun setupSplashScreen(splashScreen: SplashScreen) {
        // The keep condition is re-evaluated before each draw, so the splash lifts as soon as
        // shouldKeepSplash turns false.
        splashScreen.setKeepOnScreenCondition { shouldKeepSplash() }
        splashScreen.setOnExitAnimationListener { splashScreenViewProvider -> animateSplashExit(splashScreenViewProvider) }
    }

    // The splash stays until both signals have been set to true.
    private fun shouldKeepSplash(): Boolean = consentReady.value != true || splashReady.value != true

    private fun animateSplashExit(splashScreenViewProvider: SplashScreenViewProvider) {
        // Each consent emission registers a splashReady observer. removeSplashView then clears all
        // observers of both signals, so the splash is removed only once.
        consentReady.observe(this) { consentDone ->
            splashReady.observe(this) { contentLoaded ->
                removeSplashView(splashScreenViewProvider, contentLoaded)
            }
        }
    }

    private fun removeSplashView(splashScreenViewProvider: SplashScreenViewProvider, contentLoaded: Boolean) {
        // Below API 33 the icon fades to transparent over 200 ms before the view is removed. From
        // API 33 on it is removed at once. iconView!! throws if the provider has no icon view.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            val slideUp: ViewPropertyAnimator =
                splashScreenViewProvider.iconView!!.animate()
                    .setDuration(200) // ms
                    .alpha(0f)

            // Call SplashScreenView.remove at the end of your custom animation.
            slideUp.withEndAction { removeSplashViewNow(splashScreenViewProvider) }.start()
        } else {
            splashScreenViewProvider.remove()
        }

        consentReady.removeObservers(this)
        splashReady.removeObservers(this)
    }

    private fun removeSplashViewNow(splashScreenViewProvider: SplashScreenViewProvider) {
        splashScreenViewProvider.remove()
    }

    override val navigator: Navigator
        get() = navigationManager

    override fun getSearchDataViewModel(): SearchDataViewModel = mainViewModel

    override val viewModel: MainViewModel
        get() = mainScreenViewModel

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Records the request code with the resolver before forwarding the result to
        // activityResultController in a coroutine.
        securityProviderManager.markResolutionPending(requestCode)
        lifecycleScope.launch {
            activityResultController.emitActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        // The navigator gets the first chance at back. When it reports the press as unhandled, the
        // activity finishes.
        if (!navigator.handleBackPress()) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen has to run before super.onCreate for the splash theme to take
        // effect.
        val splashScreen = installSplashScreen()

        // The keep and exit hooks are set only on a fresh start, so after recreation from saved
        // state the splash is not held.
        if (savedInstanceState == null) {
            setupSplashScreen(splashScreen)
        }

        super.onCreate(savedInstanceState)
        testArgumentHandler.handleIntent(intent)
        // The callback's flag picks between restarting the main flow and setting the content
        // signal.
        testRemoteConfigHandler.syncMarketSettings(lifecycleScope) { onMarketSettingsSynced(it) }
        // Resolution requests reported through the listener are resolved against this activity
        // through the same resolver.
        securityProviderManager = PlayServicesResolver(object : PlayServicesResolver.ResolutionListener {
            override fun onResolutionNeeded(errorCode: Int) {
                securityProviderManager.resolve(this@MainActivity, errorCode)
            }
        })
        // Listening starts here and is stopped in onPostResume.
        securityProviderManager.startListening(this)

        conversationProviderInteractor.observeSignOut()
        observeViewModel()

        firebaseRemoteConfigInteractor.observeFetch()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes the new intent the one returned by getIntent, which a later Loaded state
        // also reads.
        setIntent(intent)
        handleOpenTabIntent(intent)
        // Deep links in a new intent are handled at once, without waiting for a Loaded state.
        splashDataLoader.handleDeepLink(this)
    }

    override fun onPostResume() {
        super.onPostResume()
        securityProviderManager.stopListening(this)
    }

    /**
     * Each factory sets the action that handleOpenTabIntent checks, plus a requested_tab extra
     * holding the tab class's simple name.
     */
    companion object IntentFactory {

        @JvmStatic
        fun newIntent(context: Context): Intent = createSearchIntent(context)

        fun createSearchIntentNewTask(context: Context): Intent {
            val intent = Intent(context, MainActivity::class.java)
            intent.action = "open_tab_action"
            // NEW_TASK together with CLEAR_TASK clears any existing task, so this activity starts
            // as the root of a new task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("requested_tab", SearchTab::class.java.simpleName)
            return intent
        }

        fun createConversationIntent(context: Context): Intent {
            val intent = Intent(context, MainActivity::class.java)
            intent.action = "open_tab_action"
            intent.putExtra("requested_tab", ConversationTab::class.java.simpleName)
            return intent
        }

        fun createSearchIntent(context: Context): Intent {
            val intent = Intent(context, MainActivity::class.java)
            intent.action = "open_tab_action"
            intent.putExtra("requested_tab", SearchTab::class.java.simpleName)
            return intent
        }

        fun createOrderDetailsIntent(context: Context, orderDetails: OrderNavigation.OrderArgs): Intent {
            val intent = Intent(context, MainActivity::class.java)
            intent.action = "open_tab_action"
            intent.putExtra("requested_tab", OrdersTab::class.java.simpleName)
            // OrderArgs is stored under key_order_details, and putExtra accepts it only as a
            // Parcelable or Serializable.
            intent.putExtra("key_order_details", orderDetails)
            return intent
        }

        fun createOrdersIntent(context: Context): Intent {
            val intent = Intent(context, MainActivity::class.java)
            intent.action = "open_tab_action"
            intent.putExtra("requested_tab", OrdersTab::class.java.simpleName)
            return intent
        }
    }
}

/*
 * Bootstraps the Android process around a lazily built Dagger component, which DaggerApplication
 * receives as its injector. The companion's static reference is set during construction, so
 * requireInstance and requireAppComponent work even before onCreate. The lateinit fields are
 * filled by DaggerApplication's injection in super.onCreate, so anything reading them has to run
 * after that call. onCreate then starts two performance traces, sets the locale and runs
 * initializeApp. initializeApp wires up the theme, lifecycle callbacks, tracking, the global
 * RxJava error handler, crash reporting, log trees, debug tooling and session observers in a fixed
 * order.
 */
package com.teldevo

import app.performance.PerformanceEvent2
import app.logging.AppLogger

import app.lifecycle.LocaleSupport

import app.theme.AppThemeInteractor
import app.theme.ThemeProvider

import app.di.AnalyticsSink
import app.di.AppConfig
import app.di.EnvironmentChangeNotifier
import app.di.UserSession
import app.di.UserSessionSync

import app.logging.CrashlyticsTree
import app.logging.TrackingTree

import app.format.EnvironmentSettings

import app.errors2.HtgErrorUtils

import app.config2.DataLoader

import app.holder.InstanceHolder

import app.util2.BuildInfo
import app.util2.DeviceUtils
import app.util2.PerformanceTracer

import app.tracking.Tracker

import app.resources2.AppLifecycleObserver

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Configuration

import dagger.android.DaggerApplication

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.tracking.TrackingScreen

import fragmentviewmodel.LocaleResolver

import inspector.AppInspector

import io.reactivex.Observable
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins

import app.buildinfo.AppEnvironment

import java.io.IOException
import java.util.concurrent.CancellationException

import javax.inject.Inject

import app.tracking2.AppInitializer

import app.state.AppPersistentState
import app.state.UserAgent

import app.session2.SessionTracker

import app.tracking6.BufferedEventSource
import app.tracking6.SnowplowTracker

import app.installsource.InstallationSourceProvider

import app.htmlcontent.HtmlEventCollector

import app.search.util.BrandNameHelper

open class MainApplication : DaggerApplication() {

    /**
     * Built on first access, whether that comes from applicationInjector or requireAppComponent,
     * and then reused for the rest of the process.
     */
    private val appComponent: AppComponent by lazy {
        FragmentInjectorModule.getFeatureService().create(this)
    }

    @Inject
    lateinit var environmentChangeNotifier: EnvironmentChangeNotifier

    @Inject
    lateinit var trackingProvidersInteractor: AppInitializer

    @Inject
    lateinit var userAgent: UserAgent

    @Inject
    lateinit var sdkAuthenticationHandler: UserSessionSync

    @Inject
    lateinit var sdkInterceptorHandler: HtmlEventCollector

    @Inject
    lateinit var crashlyticsTree: CrashlyticsTree

    @Inject
    lateinit var snowplowTree: TrackingTree

    @Inject
    lateinit var userSession: UserSession

    @Inject
    lateinit var appStateHandler: AppLifecycleObserver

    @Inject
    lateinit var remoteConfig: DataLoader

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var localConfig: AppConfig

    @Inject
    lateinit var appPersistentState: AppPersistentState

    @Inject
    lateinit var snowPlowEventConsumer: BufferedEventSource

    @Inject
    lateinit var abTestsManager: AnalyticsSink

    @Inject
    lateinit var installationSourceProvider: InstallationSourceProvider

    @Inject
    lateinit var attributesTracker: SessionTracker

    @Inject
    lateinit var currentThemeInteractor: ThemeProvider

    @Inject
    lateinit var appThemeInteractor: AppThemeInteractor

    @Inject
    lateinit var environmentSettings: EnvironmentSettings

    private fun initLogging() {
        // Needs the injected environmentSettings, and onConfigurationChanged later calls
        // LocaleSupport.getInstance, so this has to run before any configuration change is
        // handled.
        LocaleSupport.init(
            this,
            LocaleResolver.resolveLocale(environmentSettings)
        )
    }

    private fun initializeApp() {
        // The steps run in this order, so Rx errors raised before setupRxErrorHandler fall to
        // RxJava's default handling, and log calls made before plantLogTrees reach none of the
        // trees planted here.
        appThemeInteractor.applyNightMode()
        appStateHandler.registerCallbacks(this)
        initSnowPlowTracker()
        trackingProvidersInteractor.initialize(this)
        setupRxErrorHandler()
        reportCrashIfNeeded()
        plantLogTrees()
        initDebugTooling()
        setTrackerUserId()
        attributesTracker.start()
        sdkInterceptorHandler.observeEvents()
        sdkAuthenticationHandler.observeUserSession()
    }

    private fun initDebugTooling() {
        // The inspector starts only in debug builds, and only on devices that DeviceUtils does not
        // list.
        if (BuildInfo.isDebug() && !DeviceUtils.isDeviceInList()) {
            AppInspector.initialize(this)
        }
    }

    private fun plantLogTrees() {
        // Beta builds get neither the crash nor the tracking tree, and release builds get no
        // console tree; a debug build that is not beta gets all three.
        if (!BuildInfo.isBeta()) {
            AppLogger.plant(crashlyticsTree)
            AppLogger.plant(snowplowTree)
        }
        if (!BuildInfo.isRelease()) {
            AppLogger.plant(AppLogger.ConsoleTree())
        }
    }

    private fun setupRxErrorHandler() {
        // Replaces any global handler, so errors that RxJava cannot deliver to a subscriber end up
        // in handleRxError and are no longer rethrown by RxJava itself.
        RxJavaPlugins.setErrorHandler { handleRxError(it) }
    }

    private fun handleRxError(error: Throwable) {
        var rxError = error
        // Errors that could not be delivered to a subscriber arrive wrapped
        if (rxError is UndeliverableException) {
            rxError = rxError.cause!!
        }
        when {
            // I/O failures are only logged, and the process keeps running.
            rxError is IOException -> {
                HtgErrorUtils.logThrowable(rxError, AppErrorCategory.core)

            }
            // Interruptions and cancellations, including one that is wrapped as the cause, are
            // treated as expected and are only logged.
            rxError is InterruptedException ||
                rxError is CancellationException ||
                rxError.cause is CancellationException -> {
                HtgErrorUtils.logThrowable(rxError, AppErrorCategory.core)
            }

            rxError is NullPointerException ||
                rxError is IllegalArgumentException -> {
                // Programming errors are logged and then passed to the current thread's
                // uncaught-exception handler, which normally ends the process; if no handler is
                // set, they are only logged.
                HtgErrorUtils.logThrowable(rxError, AppErrorCategory.core)
                val defaultHandler = Thread.currentThread().uncaughtExceptionHandler
                defaultHandler?.uncaughtException(Thread.currentThread(), rxError)
            }

            rxError is IllegalStateException -> {
                HtgErrorUtils.logThrowable(rxError, AppErrorCategory.core)
                val defaultHandler = Thread.currentThread().uncaughtExceptionHandler
                defaultHandler?.uncaughtException(Thread.currentThread(), rxError)
            }
            else -> {
                // Any other type is wrapped so the logged entry has a fixed message, with the
                // original error kept as the cause.
                val exception = RuntimeException("Undeliverable exception received, not sure what to do", rxError)
                HtgErrorUtils.logThrowable(exception, AppErrorCategory.core)
            }
        }
    }

    private fun initSnowPlowTracker() {
        // Listed devices get no Snowplow listener, so events sent through tracker do not reach
        // Snowplow there.
        if (DeviceUtils.isDeviceInList()) {
            return
        }

        val snowplowTracker = SnowplowTracker(
            applicationContext,
            userAgent,
            userSession,
            environmentSettings,
            localConfig,
            appPersistentState,
            currentThemeInteractor,
            snowPlowEventConsumer,
            abTestsManager,
            installationSourceProvider
        )
        // The listener is registered once per onCreate, and each event sent through tracker from
        // then on is passed to it.
        tracker.addListener(snowplowTracker)
    }

    private fun setTrackerUserId() {
        val sessionId = userSession.getId()
        // A null or empty id, or a session that is not signed in, leaves the tracker's user id
        // untouched.
        if (userSession.isSignedIn && !sessionId.isNullOrEmpty()) {
            tracker.setUserId(sessionId)
        }
    }

    /**
     * True only while the lifecycle observer holds a current activity.
     */
    fun hasCurrentActivity(): Boolean = appStateHandler.currentActivity != null

    override fun applicationInjector() = appComponent

    override fun attachBaseContext(base: Context) {
        // Runs before onCreate and before injection, so AppEnvironment can rely only on the
        // application itself, not on any injected field.
        super.attachBaseContext(base)
        InstanceHolder.setCurrent(AppEnvironment(this))
    }

    fun getStateObservable(): Observable<*> {
        return appStateHandler.getStateObservable()
    }

    /**
     * Open so subclasses can change the check; it sends a single crash event when Crashlytics
     * reports that the previous run crashed, and listed devices skip it.
     */
    protected open fun reportCrashIfNeeded() {
        if (DeviceUtils.isDeviceInList()) {
            return
        }

        if (FirebaseCrashlytics.getInstance().didCrashOnPreviousExecution()) {
            tracker.beginScreen(TrackingScreen.CONFIGURATION)
                .withCategoryActionLabel("error_failure", "error_crash")
                .send()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-applies the locale resolved from environmentSettings each time the configuration
        // changes.
        LocaleSupport.getInstance().setLocale(
            this,
            LocaleResolver.resolveLocale(environmentSettings)
        )
    }

    override fun onCreate() {
        // super.onCreate must come first because it performs the injection; the traces start
        // before initLogging and initializeApp, so the time they measure includes both.
        super.onCreate()
        BrandNameHelper.init(this)
        PerformanceTracer.getInstance().startTrace(PerformanceTracer.configurationReadyEvent)
        appComponent.getPerformanceTracker().startTrace(PerformanceEvent2.APP_READY)
        initLogging()
        initializeApp()
    }

    override fun onTerminate() {
        // Android does not call onTerminate on production devices, so this cleanup only runs where
        // the platform invokes it.
        super.onTerminate()
        attributesTracker.clearDisposables()
    }

    val currentActivityClass: Class<out Activity>?
        get() = appStateHandler.currentActivity?.javaClass

    companion object {
        @SuppressLint("StaticFieldLeak")
        private lateinit var instance: MainApplication

        /**
         * Cannot fail once a MainApplication has been constructed, because the init block sets the
         * instance.
         */
        @JvmStatic
        fun requireInstance(): MainApplication {
            return instance
        }

        @JvmStatic
        fun requireAppComponent(): AppComponent {
            return requireInstance().appComponent
        }
    }

    init {
        // Runs in the constructor, before attachBaseContext and onCreate.
        instance = this
    }
}

package app.main;

import app.args.UriArgs;

import app.chat2.SignOutObserver;

import app.config2.DataLoader;

import app.consent.ConsentGate;

import app.di.AnalyticsSink;

import app.di.UserSession;

import app.format.SettingsFlags;

import app.navigation.Navigator;

import app.session2.SessionTracker;

import app.state.UserAgent;

import app.state2.StateHolder;

import app.tracking2.AppInitializer;

import app.tracking4.RemoteConfigInitializer;

import com.teldevo.ui.screens.main.MainActivity;

/**
 * Static setters for MainActivity fields. MainActivity lives in another package, so every field
 * written here must be public. The method names do not match the fields they set. For example,
 * injectOptions sets networkMonitor and injectMessages sets imageLoader, so choose by parameter
 * type. No argument is null-checked.
 */
public abstract class MainActivityInjector {
  public static void injectOptions(MainActivity instance, AnalyticsSink networkMonitor) {
    instance.networkMonitor = networkMonitor;
  }

  public static void injectNavigator(MainActivity instance, SettingsFlags cacheManager) {
    instance.cacheManager = cacheManager;
  }

  public static void injectController(MainActivity instance, SessionTracker attributesTracker) {
    instance.attributesTracker = attributesTracker;
  }

  public static void injectTheme(MainActivity instance, ConsentGate consentProvider) {
    instance.consentProvider = consentProvider;
  }

  public static void injectLinks(MainActivity instance, SignOutObserver conversationProviderInteractor) {
    instance.conversationProviderInteractor = conversationProviderInteractor;
  }

  public static void injectLifecycle(MainActivity instance, RemoteConfigInitializer firebaseRemoteConfigInteractor) {
    instance.firebaseRemoteConfigInteractor = firebaseRemoteConfigInteractor;
  }

  public static void injectUsecase(MainActivity instance, StateHolder fragmentIntentHandler) {
    instance.fragmentIntentHandler = fragmentIntentHandler;
  }

  /**
   * The delegate is built with MainActivity itself, so the activity must be obtainable from its
   * provider when the delegate is created.
   */
  public static void injectPresenter(MainActivity instance, MainViewModelFactory2 mainViewModelFactory) {
    instance.mainViewModelFactory = mainViewModelFactory;
  }

  public static void injectBus(MainActivity instance, Navigator navigationManager) {
    instance.navigationManager = navigationManager;
  }

  public static void injectDelegate(MainActivity instance, UriArgs sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectRepository(MainActivity instance, DataLoader analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectHelper(MainActivity instance, AppStartupController splashDataLoader) {
    instance.splashDataLoader = splashDataLoader;
  }

  public static void injectSettings(MainActivity instance, IntentExtrasHandler testArgumentHandler) {
    instance.testArgumentHandler = testArgumentHandler;
  }

  public static void injectFlags(MainActivity instance, MarketSettingsInitializer testRemoteConfigHandler) {
    instance.testRemoteConfigHandler = testRemoteConfigHandler;
  }

  public static void injectAnalytics(MainActivity instance, AppInitializer trackingProvidersInteractor) {
    instance.trackingProvidersInteractor = trackingProvidersInteractor;
  }

  public static void injectMessages(MainActivity instance, UserAgent imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectSession(MainActivity instance, UserSession appSettings) {
    instance.appSettings = appSettings;
  }
}

/*
 * Writes each of seventeen collaborators into its own MainActivity field, one static call per
 * field, so the activity can be filled in after it has been constructed. The calls are independent
 * of one another and may come in any order. A second call for the same field replaces the earlier
 * value.
 */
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
 * written here must be public. Each method is named after the field it sets. No argument is
 * null-checked.
 */
public abstract class MainActivityInjector {
  public static void injectAnalyticsSink(MainActivity instance, AnalyticsSink analyticsSink) {
    instance.analyticsSink = analyticsSink;
  }

  public static void injectSettingsFlags(MainActivity instance, SettingsFlags settingsFlags) {
    instance.settingsFlags = settingsFlags;
  }

  public static void injectAttributesTracker(MainActivity instance, SessionTracker attributesTracker) {
    instance.attributesTracker = attributesTracker;
  }

  public static void injectConsentProvider(MainActivity instance, ConsentGate consentProvider) {
    instance.consentProvider = consentProvider;
  }

  public static void injectConversationProviderInteractor(MainActivity instance, SignOutObserver conversationProviderInteractor) {
    instance.conversationProviderInteractor = conversationProviderInteractor;
  }

  public static void injectFirebaseRemoteConfigInteractor(MainActivity instance, RemoteConfigInitializer firebaseRemoteConfigInteractor) {
    instance.firebaseRemoteConfigInteractor = firebaseRemoteConfigInteractor;
  }

  /**
   * Takes the app.state2 StateHolder, the same type MainActivityMembersInjector assigns to
   * MainTabsFragment. It is not the presentation.base StateHolder that SavedStateViewModelFactory
   * uses.
   */
  public static void injectFragmentIntentHandler(MainActivity instance, StateHolder fragmentIntentHandler) {
    instance.fragmentIntentHandler = fragmentIntentHandler;
  }

  /**
   * The field is typed MainViewModelFactory2, not the MainViewModelFactory class in this package,
   * so the two cannot be swapped here.
   */
  public static void injectMainViewModelFactory(MainActivity instance, MainViewModelFactory2 mainViewModelFactory) {
    instance.mainViewModelFactory = mainViewModelFactory;
  }

  public static void injectNavigationManager(MainActivity instance, Navigator navigationManager) {
    instance.navigationManager = navigationManager;
  }

  public static void injectOpenCustomTabRouteFactory(MainActivity instance, UriArgs openCustomTabRouteFactory) {
    instance.openCustomTabRouteFactory = openCustomTabRouteFactory;
  }

  /**
   * featureFlags receives a DataLoader, the same type MainActivityMembersInjector assigns to
   * MainTabsFragment.remoteConfig, so both screens may share one loader if it is scoped that way.
   */
  public static void injectFeatureFlags(MainActivity instance, DataLoader featureFlags) {
    instance.featureFlags = featureFlags;
  }

  /**
   * splashDataLoader takes the AppStartupController that ConversationFactory builds from an
   * EnvironmentFetcher and a DeepLinkHandler.
   */
  public static void injectSplashDataLoader(MainActivity instance, AppStartupController splashDataLoader) {
    instance.splashDataLoader = splashDataLoader;
  }

  public static void injectTestArgumentHandler(MainActivity instance, IntentExtrasHandler testArgumentHandler) {
    instance.testArgumentHandler = testArgumentHandler;
  }

  public static void injectTestRemoteConfigHandler(MainActivity instance, MarketSettingsInitializer testRemoteConfigHandler) {
    instance.testRemoteConfigHandler = testRemoteConfigHandler;
  }

  public static void injectTrackingProvidersInteractor(MainActivity instance, AppInitializer trackingProvidersInteractor) {
    instance.trackingProvidersInteractor = trackingProvidersInteractor;
  }

  public static void injectUserAgent(MainActivity instance, UserAgent userAgent) {
    instance.userAgent = userAgent;
  }

  /**
   * Receives the same UserSession type that MainStateFactory and SavedStateViewModelFactory pass
   * into SessionSyncer and MainTabsViewModel.
   */
  public static void injectUserSession(MainActivity instance, UserSession userSession) {
    instance.userSession = userSession;
  }
}

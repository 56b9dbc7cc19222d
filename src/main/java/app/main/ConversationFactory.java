/*
 * Dagger factory for AppStartupController. get takes an EnvironmentFetcher and a DeepLinkHandler
 * from their providers and passes them, in that order, to the controller's constructor. create
 * wraps the two providers in a new factory, while newInstance builds a controller directly from
 * values that are already resolved.
 */
package app.main;

import dagger.internal.Factory;

import app.deeplink2.DeepLinkHandler;

import app.di.EnvironmentFetcher;

import javax.inject.Provider;

public final class ConversationFactory implements Factory<AppStartupController> {
  private final Provider<EnvironmentFetcher> apiProvider;

  private final Provider<DeepLinkHandler> sessionProvider;

  public ConversationFactory(Provider<EnvironmentFetcher> apiProvider,
      Provider<DeepLinkHandler> sessionProvider) {
    this.apiProvider = apiProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public AppStartupController get() {
    return newInstance(apiProvider.get(), sessionProvider.get());
  }

  public static ConversationFactory create(Provider<EnvironmentFetcher> apiProvider,
      Provider<DeepLinkHandler> sessionProvider) {
    return new ConversationFactory(apiProvider, sessionProvider);
  }

  public static AppStartupController newInstance(EnvironmentFetcher api,
      DeepLinkHandler session) {
    return new AppStartupController(api, session);
  }
}

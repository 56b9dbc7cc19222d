/*
 * Dagger factory for CsatEligibility. get resolves a CsatFacade, a DataLoader and a ResourceText
 * from the three providers and hands them to the CsatEligibility constructor in that order. The
 * static create and newInstance methods let callers build the factory, or the object from values
 * they already have, without going through get.
 */
package app.csat;

import dagger.internal.Factory;

import app.config2.DataLoader;

import app.holder.ResourceText;

import csat.CsatFacade;

import javax.inject.Provider;

public final class SearchResultFactory implements Factory<CsatEligibility> {
  private final Provider<CsatFacade> csatFacadeProvider;

  private final Provider<DataLoader> remoteConfigProvider;

  private final Provider<ResourceText> resourceTextProvider;

  public SearchResultFactory(Provider<CsatFacade> csatFacadeProvider,
      Provider<DataLoader> remoteConfigProvider, Provider<ResourceText> resourceTextProvider) {
    this.csatFacadeProvider = csatFacadeProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.resourceTextProvider = resourceTextProvider;
  }

  @Override
  public CsatEligibility get() {
    // All three providers are resolved on each call. A constructor call cannot return null, so
    // unlike a module-provided value this result needs no null check.
    return newInstance(csatFacadeProvider.get(), remoteConfigProvider.get(), resourceTextProvider.get());
  }

  public static SearchResultFactory create(Provider<CsatFacade> csatFacadeProvider,
      Provider<DataLoader> remoteConfigProvider, Provider<ResourceText> resourceTextProvider) {
    return new SearchResultFactory(csatFacadeProvider, remoteConfigProvider, resourceTextProvider);
  }

  public static CsatEligibility newInstance(CsatFacade csatFacade, DataLoader remoteConfig,
      ResourceText resourceText) {
    return new CsatEligibility(csatFacade, remoteConfig, resourceText);
  }
}

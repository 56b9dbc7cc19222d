package app.csat;

import dagger.internal.Factory;

import app.config2.DataLoader;

import app.holder.ResourceText;

import csat.CsatFacade;

import javax.inject.Provider;

/**
 * Builds a new CsatEligibility on every get(). Each of the three providers is queried again on
 * each call.
 */
public final class SearchResultFactory implements Factory<CsatEligibility> {
  private final Provider<CsatFacade> sourceProvider;

  private final Provider<DataLoader> dataProvider;

  private final Provider<ResourceText> configProvider;

  public SearchResultFactory(Provider<CsatFacade> sourceProvider,
      Provider<DataLoader> dataProvider, Provider<ResourceText> configProvider) {
    this.sourceProvider = sourceProvider;
    this.dataProvider = dataProvider;
    this.configProvider = configProvider;
  }

  @Override
  public CsatEligibility get() {
    // The arguments follow the constructor's order: facade, loader, text. Reordering them must
    // match CsatEligibility's parameters.
    return newInstance(sourceProvider.get(), dataProvider.get(), configProvider.get());
  }

  public static SearchResultFactory create(Provider<CsatFacade> sourceProvider,
      Provider<DataLoader> dataProvider, Provider<ResourceText> configProvider) {
    return new SearchResultFactory(sourceProvider, dataProvider, configProvider);
  }

  /**
   * Lets callers pass ready instances directly, with no providers involved.
   */
  public static CsatEligibility newInstance(CsatFacade source, DataLoader data,
      ResourceText config) {
    return new CsatEligibility(source, data, config);
  }
}

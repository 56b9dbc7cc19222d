/*
 * Supplies a ContactFormApi to Dagger: get() pulls a Retrofit from the provider and passes it to
 * the module's createApi, then checks the result.
 */
package app.contactform.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class DependentFactory implements Factory<ContactFormApi> {
  private final ContactFormApiFactory module;

  private final Provider<Retrofit> dependencyProvider;

  public DependentFactory(ContactFormApiFactory module, Provider<Retrofit> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  public static DependentFactory create(ContactFormApiFactory module, Provider<Retrofit> dependencyProvider) {
    return new DependentFactory(module, dependencyProvider);
  }

  public static ContactFormApi provideInstance(ContactFormApiFactory module, Retrofit retrofit) {
    // Preconditions.checkNotNull throws if createApi returns null, so callers never receive a null
    // API.
    return Preconditions.checkNotNull(module.createApi(retrofit));
  }

  @Override
  public ContactFormApi get() {
    // A Retrofit is requested from the provider on each call, and no API instance is cached here.
    return provideInstance(module, dependencyProvider.get());
  }
}

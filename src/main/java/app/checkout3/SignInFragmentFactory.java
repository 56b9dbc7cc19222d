/*
 * Dagger factory that builds a CheckoutResolver from five ValueProvider instances holding a
 * CheckoutProvider, an IntentFactory, a ClickNavigation, a UriArgs and a DataLoader. Each get call
 * reads each provider once and passes the results in that order to provide, which calls the
 * constructor. No instance is kept, so every get builds a new resolver.
 */
package app.checkout3;

import app.args.ClickNavigation;
import app.args.UriArgs;
import app.config2.DataLoader;
import app.config2.IntentFactory;

import dagger.internal.Factory;

public final class SignInFragmentFactory implements Factory<CheckoutResolver> {
  private final provision.ValueProvider<CheckoutProvider> firstProvider;

  private final provision.ValueProvider<IntentFactory> secondProvider;

  private final provision.ValueProvider<ClickNavigation> thirdProvider;

  private final provision.ValueProvider<UriArgs> fourthProvider;

  private final provision.ValueProvider<DataLoader> fifthProvider;

  public SignInFragmentFactory(provision.ValueProvider<CheckoutProvider> provider, provision.ValueProvider<IntentFactory> provider2, provision.ValueProvider<ClickNavigation> provider3, provision.ValueProvider<UriArgs> provider4, provision.ValueProvider<DataLoader> provider5) {
    this.firstProvider = provider;
    this.secondProvider = provider2;
    this.thirdProvider = provider3;
    this.fourthProvider = provider4;
    this.fifthProvider = provider5;
  }

  public static SignInFragmentFactory create(provision.ValueProvider<CheckoutProvider> provider, provision.ValueProvider<IntentFactory> provider2, provision.ValueProvider<ClickNavigation> provider3, provision.ValueProvider<UriArgs> provider4, provision.ValueProvider<DataLoader> provider5) {
    return new SignInFragmentFactory(provider, provider2, provider3, provider4, provider5);
  }

  public static CheckoutResolver provide(CheckoutProvider checkoutProvider, IntentFactory intentFactory, ClickNavigation clickNavigation, UriArgs uriArgs, DataLoader resources) {
    return new CheckoutResolver(checkoutProvider, intentFactory, clickNavigation, uriArgs, resources);
  }

  @Override
  public CheckoutResolver get() {
    // Each cast converts a provider's result to the matching parameter type of provide. A provider
    // that returns some other type fails here with ClassCastException before any resolver is
    // built.
    return provide((CheckoutProvider) this.firstProvider.get(), (IntentFactory) this.secondProvider.get(), (ClickNavigation) this.thirdProvider.get(), (UriArgs) this.fourthProvider.get(), (DataLoader) this.fifthProvider.get());
  }
}

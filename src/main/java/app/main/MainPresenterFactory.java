/*
 * Dagger factory for MainActivityDelegate that pairs a MainActivity with a
 * ViewModelComponent.Factory and passes both to the delegate's constructor in that order.
 */
package app.main;

import dagger.internal.Factory;

import app.di2.ViewModelComponent;

import com.teldevo.ui.screens.main.MainActivity;

import javax.inject.Provider;

public final class MainPresenterFactory implements Factory<MainActivityDelegate> {
  private final Provider<MainActivity> activityProvider;

  private final Provider<ViewModelComponent.Factory> callbackProvider;

  public MainPresenterFactory(Provider<MainActivity> activityProvider,
      Provider<ViewModelComponent.Factory> callbackProvider) {
    this.activityProvider = activityProvider;
    this.callbackProvider = callbackProvider;
  }

  @Override
  public MainActivityDelegate get() {
    // Both providers are consulted on every call rather than once in the constructor, so the
    // delegate gets whatever MainActivity and callback factory they supply at that moment.
    return newInstance(activityProvider.get(), callbackProvider.get());
  }

  public static MainPresenterFactory create(Provider<MainActivity> activityProvider,
      Provider<ViewModelComponent.Factory> callbackProvider) {
    return new MainPresenterFactory(activityProvider, callbackProvider);
  }

  public static MainActivityDelegate newInstance(MainActivity activity,
      ViewModelComponent.Factory callback) {
    return new MainActivityDelegate(activity, callback);
  }
}

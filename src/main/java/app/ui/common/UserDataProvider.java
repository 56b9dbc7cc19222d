/*
 * Dagger factory that builds a new WishListTracker on each get(), taking a Tracker and a
 * WishListRepository from its two providers at that moment.
 */
package app.ui.common;

import app.tracking.Tracker;

import com.teldevo.data.user.WishListRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDataProvider implements Factory<WishListTracker> {
  private final Provider<Tracker> sessionProvider;

  private final Provider<WishListRepository> userProvider;

  public UserDataProvider(Provider<Tracker> sessionProvider,
      Provider<WishListRepository> userProvider) {
    this.sessionProvider = sessionProvider;
    this.userProvider = userProvider;
  }

  @Override
  public WishListTracker get() {
    return newUserData(sessionProvider.get(), userProvider.get());
  }

  public static UserDataProvider create(Provider<Tracker> sessionProvider,
      Provider<WishListRepository> userProvider) {
    return new UserDataProvider(sessionProvider, userProvider);
  }

  /**
   * Static construction path that get() uses, also callable directly with ready instances instead
   * of providers.
   */
  public static WishListTracker newUserData(Tracker tracker, WishListRepository userData) {
    return new WishListTracker(tracker, userData);
  }
}

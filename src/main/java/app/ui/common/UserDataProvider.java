package app.ui.common;

import app.tracking.Tracker;

import com.teldevo.data.user.WishListRepository;

import Ee.c_2;

import nf.a_2;

/**
 * Builds a new WishListTracker on each get(); nothing is cached.
 */
public final class UserDataProvider implements c_2<WishListTracker> {
  private final a_2<Tracker> sessionProvider;

  private final a_2<WishListRepository> userProvider;

  public UserDataProvider(a_2<Tracker> sessionProvider,
      a_2<WishListRepository> userProvider) {
    this.sessionProvider = sessionProvider;
    this.userProvider = userProvider;
  }

  @Override
  public WishListTracker get() {
    // Both providers are resolved again on every call.
    return newUserData(sessionProvider.get(), userProvider.get());
  }

  public static UserDataProvider create(a_2<Tracker> sessionProvider,
      a_2<WishListRepository> userProvider) {
    return new UserDataProvider(sessionProvider, userProvider);
  }

  public static WishListTracker newUserData(Tracker tracker, WishListRepository userData) {
    return new WishListTracker(tracker, userData);
  }
}

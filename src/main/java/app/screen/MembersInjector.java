package app.screen;

import app.tracking.Tracker;

/**
 * Members injector of TrackedViewModel: sets the injected tracker on a view model built by a
 * factory.
 */
public final class MembersInjector {

  private MembersInjector() {
  }

  public static void injectTracker(TrackedViewModel instance, Tracker tracker) {
    instance.setTracker(tracker);
  }

  public static void injectMembers(TrackedViewModel instance, Tracker tracker) {
    injectTracker(instance, tracker);
  }

  public static void inject(TrackedViewModel instance, Tracker tracker) {
    injectTracker(instance, tracker);
  }
}

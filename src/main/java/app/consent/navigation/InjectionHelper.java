/*
 * Assigns the given DataLoader to the remoteConfig field of a CalendarTabsFragment.
 */
package app.consent.navigation;

import app.config2.DataLoader;

public abstract class InjectionHelper {
  public static void injectRemoteConfig(CalendarTabsFragment fragment, DataLoader dataLoader) {
    fragment.remoteConfig = dataLoader;
  }
}

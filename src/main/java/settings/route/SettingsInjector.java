/*
 * Members-injection helper that stores a SettingsScreenStateMapper in the fragment's
 * settingsScreenStateFormatter field, which must happen before the fragment reads that field.
 */
package settings.route;

import com.teldevo.feature.profile.settings.SettingsFragment;
import com.teldevo.feature.profile.settings.SettingsScreenStateMapper;

public abstract class SettingsInjector {

  public static void injectRouter(SettingsFragment instance,
      SettingsScreenStateMapper settingsScreenStateFormatter) {
    instance.settingsScreenStateFormatter = settingsScreenStateFormatter;
  }
}

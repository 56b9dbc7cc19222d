/*
 * injectPresenter stores the given SettingsListScreenNameFormatter in the fragment's public
 * settingsListScreenNameFormatter field, replacing any earlier value, with no null check.
 */
package app.settings.components;

import com.teldevo.feature.profile.settings.common.SettingsListBaseFragment;
import com.teldevo.feature.profile.settings.common.SettingsListScreenNameFormatter;

public abstract class SettingsListFragmentInjector {
   public static void injectPresenter(SettingsListBaseFragment instance, SettingsListScreenNameFormatter formatter) {
      instance.settingsListScreenNameFormatter = formatter;
   }
}

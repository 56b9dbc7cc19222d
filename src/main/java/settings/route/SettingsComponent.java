/*
 * Dagger Android injector for SettingsFragment, with a nested factory interface that creates the
 * injector.
 */
package settings.route;

import com.teldevo.feature.profile.settings.SettingsFragment;
import dagger.android.AndroidInjector;

public interface SettingsComponent extends AndroidInjector<SettingsFragment> {

  interface Builder extends AndroidInjector.Factory<SettingsFragment> {

  }
}

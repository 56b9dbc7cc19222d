/*
 * Adapts SettingsViewModelFactory to the FragmentState interface so a SettingsViewModel can be
 * built from a SavedStateHandle. The static create() wraps one adapter in a Dagger
 * InstanceFactory, whose provider returns that same adapter every time.
 */
package settings.route;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import androidx.lifecycle.SavedStateHandle;
import com.teldevo.feature.profile.settings.SettingsViewModel;
import fragmentviewmodel.FragmentState;

public final class SettingsViewModelProvider implements FragmentState {

  private final SettingsViewModelFactory factory;

  SettingsViewModelProvider(SettingsViewModelFactory factory) {
    this.factory = factory;
  }

  @Override
  public SettingsViewModel create(SavedStateHandle handle) {
    return factory.newViewModel(handle);
  }

  public static Provider create(SettingsViewModelFactory factory) {
    return InstanceFactory.create(new SettingsViewModelProvider(factory));
  }
}

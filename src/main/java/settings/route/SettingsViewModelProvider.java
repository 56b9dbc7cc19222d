package settings.route;

import androidx.lifecycle.SavedStateHandle;
import com.teldevo.feature.profile.settings.SettingsViewModel;
import fragmentviewmodel.ViewModelFactory;

public final class SettingsViewModelProvider implements ViewModelFactory<SettingsViewModel> {

  private final SettingsViewModelFactory factory;

  /**
   * Package-private; other code obtains instances through create.
   */
  SettingsViewModelProvider(SettingsViewModelFactory factory) {
    this.factory = factory;
  }

  @Override
  public SettingsViewModel createViewModel(SavedStateHandle handle) {
    // Every call builds a separate view model bound to the given handle.
    return factory.newViewModel(handle);
  }

  public static Ee.f_2 create(SettingsViewModelFactory factory) {
    return Ee.d_2.a(new SettingsViewModelProvider(factory));
  }
}

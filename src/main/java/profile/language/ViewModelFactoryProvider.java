package profile.language;

import Ee.d_2;
import Ee.f_2;

import androidx.lifecycle.SavedStateHandle;

/**
 * Adapts ViewModelFactory to the fragment factory interface.
 */
public final class ViewModelFactoryProvider implements fragmentviewmodel.ViewModelFactory {
    private final ViewModelFactory viewModelFactory;

    ViewModelFactoryProvider(ViewModelFactory viewModelFactory) {
        this.viewModelFactory = viewModelFactory;
    }

    public static f_2 provide(ViewModelFactory viewModelFactory) {
        return d_2.a(new ViewModelFactoryProvider(viewModelFactory));
    }

    @Override
    public LanguageSettingsViewModel create(SavedStateHandle handle) {
        return viewModelFactory.createViewModel(handle);
    }
}

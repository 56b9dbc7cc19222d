/*
 * Adapts ViewModelFactory to the FragmentState contract by forwarding each SavedStateHandle to
 * createViewModel.
 */
package profile.language;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

public final class ViewModelFactoryProvider implements fragmentviewmodel.FragmentState {
    private final ViewModelFactory viewModelFactory;

    ViewModelFactoryProvider(ViewModelFactory viewModelFactory) {
        this.viewModelFactory = viewModelFactory;
    }

    public static Provider provide(ViewModelFactory viewModelFactory) {
        // InstanceFactory returns this one wrapper from every get(), so all callers share it, yet
        // each create call still builds a new view model.
        return InstanceFactory.create(new ViewModelFactoryProvider(viewModelFactory));
    }

    @Override
    public LanguageSettingsViewModel create(SavedStateHandle handle) {
        return viewModelFactory.createViewModel(handle);
    }
}

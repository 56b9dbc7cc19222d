package app.talsania;

import androidx.lifecycle.SavedStateHandle;

import com.teldevo.ui.screens.talsania.info.TalsaNiaInfoViewModel;

import fragmentviewmodel.FragmentState;

/**
 * Adapts the factory to the FragmentState contract. Every create call builds a new view model
 * from the given SavedStateHandle.
 */
public final class TalsaNiaInfoViewModelProvider implements FragmentState {
    private final TalsaNiaInfoViewModelFactory factory;

    TalsaNiaInfoViewModelProvider(TalsaNiaInfoViewModelFactory talsaNiaInfoViewModelFactory) {
        this.factory = talsaNiaInfoViewModelFactory;
    }

    public static dagger.internal.Provider createFactory(TalsaNiaInfoViewModelFactory talsaNiaInfoViewModelFactory) {
        return dagger.internal.InstanceFactory.create(new TalsaNiaInfoViewModelProvider(talsaNiaInfoViewModelFactory));
    }

    @Override
    public TalsaNiaInfoViewModel create(SavedStateHandle savedStateHandle) {
        return this.factory.provide(savedStateHandle);
    }
}

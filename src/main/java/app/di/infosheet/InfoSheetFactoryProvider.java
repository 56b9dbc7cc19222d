/*
 * Adapts InfoSheetViewModelFactory to the FragmentState interface, so that an InfoSheetViewModel
 * is built from a SavedStateHandle. create() wraps one adapter in a Dagger InstanceFactory, so the
 * same adapter object is returned every time. Each create(handle) call still builds a fresh view
 * model.
 */
package app.di.infosheet;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.teldevo.ui.screens.details.infosheet.InfoSheetViewModel;

import fragmentviewmodel.ViewModelFactory;

public final class InfoSheetFactoryProvider implements fragmentviewmodel.FragmentState {
    private final InfoSheetViewModelFactory factory;

    InfoSheetFactoryProvider(InfoSheetViewModelFactory factory) {
        this.factory = factory;
    }

    public static Provider<ViewModelFactory> create(InfoSheetViewModelFactory factory) {
        return InstanceFactory.create(new InfoSheetFactoryProvider(factory));
    }

    @Override
    public InfoSheetViewModel create(SavedStateHandle handle) {
        return this.factory.get(handle);
    }
}

/*
 * Builds InfoSheetViewModel instances that need both injected values and a SavedStateHandle
 * supplied at run time. get() takes a UriArgs from its provider, constructs the view model with
 * the handle, and then injects a Tracker into it.
 */
package app.di.infosheet;

import app.args.UriArgs;
import app.tracking.Tracker;
import app.screen.MembersInjector;
import com.teldevo.ui.screens.details.infosheet.InfoSheetViewModel;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

public final class InfoSheetViewModelFactory {
    private final Provider<UriArgs> stateProvider;
    private final Provider<Tracker> helperProvider;

    public InfoSheetViewModelFactory(Provider<UriArgs> stateProvider, Provider<Tracker> helperProvider) {
        this.stateProvider = stateProvider;
        this.helperProvider = helperProvider;
    }

    public static InfoSheetViewModelFactory of(Provider<UriArgs> stateProvider, Provider<Tracker> helperProvider) {
        return new InfoSheetViewModelFactory(stateProvider, helperProvider);
    }

    public static InfoSheetViewModel create(UriArgs state, SavedStateHandle helper) {
        return new InfoSheetViewModel(state, helper);
    }

    public InfoSheetViewModel get(SavedStateHandle helper) {
        InfoSheetViewModel instance = create(this.stateProvider.get(), helper);
        // Member injection runs after construction. The static create() skips it, so a view model
        // made that way has no Tracker injected.
        MembersInjector.injectMembers(instance, this.helperProvider.get());
        return instance;
    }
}

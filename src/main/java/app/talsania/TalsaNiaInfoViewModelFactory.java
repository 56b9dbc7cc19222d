/*
 * Builds TalsaNiaInfoViewModel instances for TalsaNiaInfoViewModelProvider. provide reads UriArgs
 * and a Tracker from the two providers on every call, constructs the view model with the given
 * SavedStateHandle, and then injects the tracker. Because the tracker is set after construction,
 * the view model's constructor cannot see it.
 */
package app.talsania;

import androidx.lifecycle.SavedStateHandle;

import app.args.UriArgs;

import app.screen.MembersInjector;

import com.teldevo.ui.screens.talsania.info.TalsaNiaInfoViewModel;

import app.tracking.Tracker;

public final class TalsaNiaInfoViewModelFactory {
    private final javax.inject.Provider uriArgsProvider;
    private final javax.inject.Provider trackerProvider;

    public TalsaNiaInfoViewModelFactory(javax.inject.Provider uriArgsProvider, javax.inject.Provider trackerProvider) {
        this.uriArgsProvider = uriArgsProvider;
        this.trackerProvider = trackerProvider;
    }

    public static TalsaNiaInfoViewModelFactory newInstance(javax.inject.Provider uriArgsProvider, javax.inject.Provider trackerProvider) {
        return new TalsaNiaInfoViewModelFactory(uriArgsProvider, trackerProvider);
    }

    public static TalsaNiaInfoViewModel createViewModel(UriArgs uriArgs, SavedStateHandle savedStateHandle) {
        return new TalsaNiaInfoViewModel(uriArgs, savedStateHandle);
    }

    public TalsaNiaInfoViewModel provide(SavedStateHandle savedStateHandle) {
        // The providers are raw-typed, so these casts are checked only at run time and throw
        // ClassCastException on a mismatch.
        TalsaNiaInfoViewModel viewModel = createViewModel((UriArgs) this.uriArgsProvider.get(), savedStateHandle);
        MembersInjector.injectTracker(viewModel, (Tracker) this.trackerProvider.get());
        return viewModel;
    }
}

package app.csat3;

import csat.CsatFacade;

import app.args.CsatArgs;

import app.args.UriArgs;

import androidx.lifecycle.SavedStateHandle;

import app.screen.ViewModelInjector;

import app.tracking.Tracker;

import com.teldevo.feature.csat.sheet.CsatSheetViewModel;

import javax.inject.Provider;

public final class CsatViewModelFactory {

    private final Provider handleProvider;
    private final Provider stateProvider;
    private final Provider dataProvider;
    private final Provider eventsProvider;

    /**
     * Providers are read only at creation: handle must yield CsatArgs, state UriArgs, data
     * CsatFacade, events Tracker; a mismatch throws ClassCastException then.
     */
    public CsatViewModelFactory(Provider handleProvider, Provider stateProvider, Provider dataProvider, Provider eventsProvider) {
        this.handleProvider = handleProvider;
        this.stateProvider = stateProvider;
        this.dataProvider = dataProvider;
        this.eventsProvider = eventsProvider;
    }

    public static CsatViewModelFactory create(Provider handleProvider, Provider stateProvider, Provider dataProvider, Provider eventsProvider) {
        return new CsatViewModelFactory(handleProvider, stateProvider, dataProvider, eventsProvider);
    }

    public static CsatSheetViewModel newViewModel(
            CsatArgs csatArgs, UriArgs uriArgs, CsatFacade csatFacade, SavedStateHandle savedStateHandle) {
        return new CsatSheetViewModel(csatArgs, uriArgs, csatFacade, savedStateHandle);
    }

    /**
     * Builds a new view model per call; only the SavedStateHandle comes from the caller.
     */
    public CsatSheetViewModel createViewModel(SavedStateHandle savedStateHandle) {
        CsatSheetViewModel viewModel = newViewModel(
                (CsatArgs) this.handleProvider.get(),
                (UriArgs) this.stateProvider.get(),
                (CsatFacade) this.dataProvider.get(),
                savedStateHandle);
        // The tracker is set after construction, so it is not yet there while the constructor
        // runs.
        ViewModelInjector.injectTracker(viewModel, (Tracker) eventsProvider.get());
        return viewModel;
    }
}

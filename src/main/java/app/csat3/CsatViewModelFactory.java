package app.csat3;

import csat.CsatFacade;

import app.actions.ShowInAppReviewActionFactory;

import app.args.UriArgs;

import androidx.lifecycle.SavedStateHandle;

import app.screen.MembersInjector;

import app.tracking.Tracker;

import com.teldevo.feature.csat.sheet.CsatSheetViewModel;

import javax.inject.Provider;

public final class CsatViewModelFactory {

    private final Provider handleProvider;
    private final Provider stateProvider;
    private final Provider dataProvider;
    private final Provider eventsProvider;

    /**
     * Providers are read only at creation: handle must yield ShowInAppReviewActionFactory, state UriArgs, data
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
            ShowInAppReviewActionFactory csatArgs, UriArgs uriArgs, CsatFacade csatFacade, SavedStateHandle savedStateHandle) {
        return new CsatSheetViewModel(csatArgs, uriArgs, csatFacade, savedStateHandle);
    }

    /**
     * Builds a new view model per call; only the SavedStateHandle comes from the caller.
     */
    public CsatSheetViewModel createViewModel(SavedStateHandle savedStateHandle) {
        CsatSheetViewModel viewModel = newViewModel(
                (ShowInAppReviewActionFactory) this.handleProvider.get(),
                (UriArgs) this.stateProvider.get(),
                (CsatFacade) this.dataProvider.get(),
                savedStateHandle);
        // The tracker is set after construction, so it is not yet there while the constructor
        // runs.
        MembersInjector.injectTracker(viewModel, (Tracker) eventsProvider.get());
        return viewModel;
    }
}

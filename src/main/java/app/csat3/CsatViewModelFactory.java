/*
 * Assisted-style factory for CsatSheetViewModel. The four providers are held from construction,
 * and createViewModel combines three of their values with a caller-supplied SavedStateHandle, then
 * sets the tracker on the built view model. newViewModel is only the constructor call, so a view
 * model built through it alone has no tracker injected.
 */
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

    private final Provider googlePlayInAppReviewRouteFactoryProvider;
    private final Provider openCustomTabRouteFactoryProvider;
    private final Provider csatFacadeProvider;
    private final Provider trackerProvider;

    /**
     * Providers are read only at creation: googlePlayInAppReviewRouteFactoryProvider must yield ShowInAppReviewActionFactory, openCustomTabRouteFactoryProvider UriArgs, csatFacadeProvider
     * CsatFacade, trackerProvider Tracker; a mismatch throws ClassCastException then.
     */
    public CsatViewModelFactory(Provider googlePlayInAppReviewRouteFactoryProvider, Provider openCustomTabRouteFactoryProvider, Provider csatFacadeProvider, Provider trackerProvider) {
        this.googlePlayInAppReviewRouteFactoryProvider = googlePlayInAppReviewRouteFactoryProvider;
        this.openCustomTabRouteFactoryProvider = openCustomTabRouteFactoryProvider;
        this.csatFacadeProvider = csatFacadeProvider;
        this.trackerProvider = trackerProvider;
    }

    /**
     * Stores the providers only; nothing is resolved until createViewModel.
     */
    public static CsatViewModelFactory create(Provider googlePlayInAppReviewRouteFactoryProvider, Provider openCustomTabRouteFactoryProvider, Provider csatFacadeProvider, Provider trackerProvider) {
        return new CsatViewModelFactory(googlePlayInAppReviewRouteFactoryProvider, openCustomTabRouteFactoryProvider, csatFacadeProvider, trackerProvider);
    }

    public static CsatSheetViewModel newViewModel(
            ShowInAppReviewActionFactory googlePlayInAppReviewRouteFactory, UriArgs openCustomTabRouteFactory, CsatFacade csatFacade, SavedStateHandle savedStateHandle) {
        return new CsatSheetViewModel(googlePlayInAppReviewRouteFactory, openCustomTabRouteFactory, csatFacade, savedStateHandle);
    }

    /**
     * The providers are resolved anew on each call, so whether their values are shared is decided
     * by those providers; the SavedStateHandle is the only per-instance input the caller gives.
     */
    public CsatSheetViewModel createViewModel(SavedStateHandle savedStateHandle) {
        CsatSheetViewModel viewModel = newViewModel(
                (ShowInAppReviewActionFactory) this.googlePlayInAppReviewRouteFactoryProvider.get(),
                (UriArgs) this.openCustomTabRouteFactoryProvider.get(),
                (CsatFacade) this.csatFacadeProvider.get(),
                savedStateHandle);
        // The tracker is set after construction through MembersInjector, so the CsatSheetViewModel
        // constructor never receives it.
        MembersInjector.injectTracker(viewModel, (Tracker) trackerProvider.get());
        return viewModel;
    }
}

/*
 * Builds RewardsInviteViewModel from six provider-supplied dependencies plus a SavedStateHandle
 * given at call time, then sets a Tracker on it through MembersInjector.
 * InviteViewModelFactoryDelegate calls getInvite. Two of the dependency types match the outputs of
 * other factories in this package: InviteResourcesProvider yields InviteLinkGenerator and
 * InviteStateProvider yields ReferrerUrlBuilder.
 */
package app.rewards.invite;

import app.di.UserSession;

import app.tracking.Tracker;

import androidx.lifecycle.SavedStateHandle;

import com.teldevo.feature.rewards.invite.RewardsInviteViewModel;

import app.args.TitleNav;
import app.args.UriArgs;

import javax.inject.Provider;

import app.referrer.AppReferrerInfoProvider;

import app.screen.MembersInjector;

public final class InviteComponentFactory {
    /**
     * Provider field names differ from the types their values are cast to in getInvite. For
     * example, rewardAmountLabelFormatterProvider must yield a ReferrerUrlBuilder and
     * signInBottomSheetDialogRouteFactoryProvider a TitleNav.
     */
    private final Provider referralUrlGeneratorProvider;
    private final Provider openCustomTabRouteFactoryProvider;
    private final Provider signInBottomSheetDialogRouteFactoryProvider;
    private final Provider userSessionProvider;
    private final Provider appReferrerInfoFacadeProvider;
    private final Provider rewardAmountLabelFormatterProvider;
    private final Provider trackerProvider;

    /**
     * The providers come in the same order as createInvite's parameters, with the tracker provider
     * last because it is not a constructor argument.
     */
    public InviteComponentFactory(Provider referralUrlGeneratorProvider, Provider openCustomTabRouteFactoryProvider, Provider signInBottomSheetDialogRouteFactoryProvider, Provider userSessionProvider, Provider appReferrerInfoFacadeProvider, Provider rewardAmountLabelFormatterProvider, Provider trackerProvider) {
        this.referralUrlGeneratorProvider = referralUrlGeneratorProvider;
        this.openCustomTabRouteFactoryProvider = openCustomTabRouteFactoryProvider;
        this.signInBottomSheetDialogRouteFactoryProvider = signInBottomSheetDialogRouteFactoryProvider;
        this.userSessionProvider = userSessionProvider;
        this.appReferrerInfoFacadeProvider = appReferrerInfoFacadeProvider;
        this.rewardAmountLabelFormatterProvider = rewardAmountLabelFormatterProvider;
        this.trackerProvider = trackerProvider;
    }

    /**
     * All parameters are untyped Provider, so swapping two still compiles and fails only at the
     * casts in getInvite.
     */
    public static InviteComponentFactory create(Provider referralUrlGeneratorProvider, Provider openCustomTabRouteFactoryProvider, Provider signInBottomSheetDialogRouteFactoryProvider, Provider userSessionProvider, Provider appReferrerInfoFacadeProvider, Provider rewardAmountLabelFormatterProvider, Provider trackerProvider) {
        return new InviteComponentFactory(referralUrlGeneratorProvider, openCustomTabRouteFactoryProvider, signInBottomSheetDialogRouteFactoryProvider, userSessionProvider, appReferrerInfoFacadeProvider, rewardAmountLabelFormatterProvider, trackerProvider);
    }

    /**
     * Binding goes by position: InviteLinkGenerator,
     * UriArgs, TitleNav, UserSession, AppReferrerInfoProvider, ReferrerUrlBuilder, then the handle.
     */
    public static RewardsInviteViewModel createInvite(InviteLinkGenerator referralUrlGenerator, UriArgs openCustomTabRouteFactory, TitleNav signInBottomSheetDialogRouteFactory, UserSession userSession, AppReferrerInfoProvider appReferrerInfoFacade, ReferrerUrlBuilder rewardAmountLabelFormatter, SavedStateHandle savedStateHandle) {
        return new RewardsInviteViewModel(referralUrlGenerator, openCustomTabRouteFactory, signInBottomSheetDialogRouteFactory, userSession, appReferrerInfoFacade, rewardAmountLabelFormatter, savedStateHandle);
    }

    public RewardsInviteViewModel getInvite(SavedStateHandle savedStateHandle) {
        // Providers are read in positional order on each call; a provider whose value does not
        // match its cast throws ClassCastException before the view model exists.
        RewardsInviteViewModel viewModel = createInvite((InviteLinkGenerator) this.referralUrlGeneratorProvider.get(), (UriArgs) this.openCustomTabRouteFactoryProvider.get(), (TitleNav) this.signInBottomSheetDialogRouteFactoryProvider.get(), (UserSession) this.userSessionProvider.get(), (AppReferrerInfoProvider) this.appReferrerInfoFacadeProvider.get(), (ReferrerUrlBuilder) this.rewardAmountLabelFormatterProvider.get(), savedStateHandle);
        // Runs after construction, so the view model's constructor cannot see this tracker.
        MembersInjector.injectTracker(viewModel, (Tracker) this.trackerProvider.get());
        return viewModel;
    }
}

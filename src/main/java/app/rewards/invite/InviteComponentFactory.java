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

/**
 * Builds RewardsInviteViewModel from seven providers. The first six feed the constructor and the
 * seventh supplies the Tracker injected afterwards.
 */
public final class InviteComponentFactory {
    private final Provider firstProvider;
    private final Provider secondProvider;
    private final Provider thirdProvider;
    private final Provider fourthProvider;
    private final Provider fifthProvider;
    private final Provider sixthProvider;
    private final Provider seventhProvider;

    public InviteComponentFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
        this.fifthProvider = provider5;
        this.sixthProvider = provider6;
        this.seventhProvider = provider7;
    }

    public static InviteComponentFactory create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7) {
        return new InviteComponentFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    /**
     * Parameter names do not match their types. Binding goes by position: InviteLinkGenerator,
     * UriArgs, TitleNav, UserSession, AppReferrerInfoProvider, ReferrerUrlBuilder, then the handle.
     */
    public static RewardsInviteViewModel createInvite(InviteLinkGenerator shareLinkProvider, UriArgs title, TitleNav uriParser, UserSession userProvider, AppReferrerInfoProvider kind, ReferrerUrlBuilder shareTracker, SavedStateHandle savedstateHandle) {
        return new RewardsInviteViewModel(shareLinkProvider, title, uriParser, userProvider, kind, shareTracker, savedstateHandle);
    }

    public RewardsInviteViewModel getInvite(SavedStateHandle savedstateHandle) {
        // Every provider is queried on each call.
        RewardsInviteViewModel mVvmViewModel = createInvite((InviteLinkGenerator) this.firstProvider.get(), (UriArgs) this.secondProvider.get(), (TitleNav) this.thirdProvider.get(), (UserSession) this.fourthProvider.get(), (AppReferrerInfoProvider) this.fifthProvider.get(), (ReferrerUrlBuilder) this.sixthProvider.get(), savedstateHandle);
        // Members are set after the constructor runs, so the constructor cannot use them.
        MembersInjector.injectTracker(mVvmViewModel, (Tracker) this.seventhProvider.get());
        return mVvmViewModel;
    }
}

package app.rewards.invite;

import dagger.internal.Factory;

import rewards.RewardsManager;

import app.config2.DataLoader;

import app.di.EnvironmentProvider;

import android.content.Context;
import android.content.res.Resources;

import javax.inject.Provider;

/**
 * Builds InviteLinkGenerator. Field names do not match what they supply: events gives
 * RewardsManager, config gives DataLoader, and locale gives EnvironmentProvider.
 */
public final class InviteResourcesProvider implements Factory {
    private final Provider contextProvider;
    private final Provider configProvider;
    private final Provider eventsProvider;
    private final Provider localeProvider;
    private final Provider resourcesProvider;

    /**
     * The constructor's positional order differs from the field declaration order; callers must
     * pass the rewards, context, resources, data-loader and environment providers in that order.
     */
    public InviteResourcesProvider(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        this.eventsProvider = provider;
        this.contextProvider = provider2;
        this.resourcesProvider = provider3;
        this.configProvider = provider4;
        this.localeProvider = provider5;
    }

    public static InviteResourcesProvider create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        return new InviteResourcesProvider(provider, provider2, provider3, provider4, provider5);
    }

    public static InviteLinkGenerator createResources(RewardsManager rewardsManager, Context context, Resources resources, DataLoader dataLoader, EnvironmentProvider environmentProvider) {
        return new InviteLinkGenerator(rewardsManager, context, resources, dataLoader, environmentProvider);
    }

    @Override
    public InviteLinkGenerator get() {
        // A new generator is built on each get.
        return createResources((RewardsManager) this.eventsProvider.get(), (Context) this.contextProvider.get(), (Resources) this.resourcesProvider.get(), (DataLoader) this.configProvider.get(), (EnvironmentProvider) this.localeProvider.get());
    }
}

/*
 * Dagger factory that, on each get, pulls a RewardsManager, Context, Resources, DataLoader and
 * EnvironmentProvider from its providers and passes them to a new InviteLinkGenerator. That type
 * is the first dependency InviteComponentFactory hands to RewardsInviteViewModel. Field
 * declaration order differs from constructor order; only the constructor and the createResources
 * call fix the binding.
 */
package app.rewards.invite;

import dagger.internal.Factory;

import rewards.RewardsManager;

import app.config2.DataLoader;

import app.di.EnvironmentProvider;

import android.content.Context;
import android.content.res.Resources;

import javax.inject.Provider;

/**
 * Builds InviteLinkGenerator.
 */
public final class InviteResourcesProvider implements Factory {
    private final Provider contextProvider;
    private final Provider dataLoaderProvider;
    private final Provider rewardsManagerProvider;
    private final Provider environmentProviderProvider;
    private final Provider resourcesProvider;

    /**
     * Order is rewards manager, context, resources, data loader, environment. create must receive
     * the providers in exactly this order, because all are untyped Provider and a swap compiles
     * but fails on the casts in get.
     */
    public InviteResourcesProvider(Provider rewardsManagerProvider, Provider contextProvider, Provider resourcesProvider, Provider dataLoaderProvider, Provider environmentProviderProvider) {
        this.rewardsManagerProvider = rewardsManagerProvider;
        this.contextProvider = contextProvider;
        this.resourcesProvider = resourcesProvider;
        this.dataLoaderProvider = dataLoaderProvider;
        this.environmentProviderProvider = environmentProviderProvider;
    }

    public static InviteResourcesProvider create(Provider rewardsManagerProvider, Provider contextProvider, Provider resourcesProvider, Provider dataLoaderProvider, Provider environmentProviderProvider) {
        return new InviteResourcesProvider(rewardsManagerProvider, contextProvider, resourcesProvider, dataLoaderProvider, environmentProviderProvider);
    }

    public static InviteLinkGenerator createResources(RewardsManager rewardsManager, Context context, Resources resources, DataLoader dataLoader, EnvironmentProvider environmentProvider) {
        return new InviteLinkGenerator(rewardsManager, context, resources, dataLoader, environmentProvider);
    }

    @Override
    public InviteLinkGenerator get() {
        // Every call reads all five providers afresh and always constructs a new
        // InviteLinkGenerator, whatever the providers' scope.
        return createResources((RewardsManager) this.rewardsManagerProvider.get(), (Context) this.contextProvider.get(), (Resources) this.resourcesProvider.get(), (DataLoader) this.dataLoaderProvider.get(), (EnvironmentProvider) this.environmentProviderProvider.get());
    }
}

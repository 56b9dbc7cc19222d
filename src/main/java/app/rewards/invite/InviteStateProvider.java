/*
 * Dagger factory that builds a new ReferrerUrlBuilder from an EnvironmentProvider on each get.
 * That type is the last provider-supplied dependency InviteComponentFactory passes to
 * RewardsInviteViewModel.
 */
package app.rewards.invite;

import dagger.internal.Factory;

import app.di.EnvironmentProvider;

import javax.inject.Provider;

public final class InviteStateProvider implements Factory {
    /**
     * Must yield an EnvironmentProvider, since get casts its result.
     */
    private final Provider provider;

    public InviteStateProvider(Provider provider2) {
        this.provider = provider2;
    }

    public static InviteStateProvider create(Provider provider2) {
        return new InviteStateProvider(provider2);
    }

    public static ReferrerUrlBuilder createState(EnvironmentProvider environmentProvider) {
        return new ReferrerUrlBuilder(environmentProvider);
    }

    @Override
    public ReferrerUrlBuilder get() {
        return createState((EnvironmentProvider) this.provider.get());
    }
}

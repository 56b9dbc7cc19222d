package app.rewards.invite;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.teldevo.feature.rewards.invite.RewardsInviteViewModel;

import fragmentviewmodel.FragmentState;

/**
 * Adapts InviteComponentFactory to FragmentState.
 */
public final class InviteViewModelFactoryDelegate implements FragmentState {
    private final InviteComponentFactory componentFactory;

    public static Provider create(InviteComponentFactory factory) {
        // The returned provider always yields this single delegate, while each create
        // call still produces a new RewardsInviteViewModel.
        return InstanceFactory.create(new InviteViewModelFactoryDelegate(factory));
    }

    InviteViewModelFactoryDelegate(InviteComponentFactory inviteComponentFactory) {
        this.componentFactory = inviteComponentFactory;
    }

    @Override
    public RewardsInviteViewModel create(SavedStateHandle savedStateHandle) {
        return this.componentFactory.getInvite(savedStateHandle);
    }
}

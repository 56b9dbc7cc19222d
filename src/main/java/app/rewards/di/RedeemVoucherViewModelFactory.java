package app.rewards.di;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.teldevo.feature.rewards.redeem.RedeemVoucherViewModel;

import fragmentviewmodel.FragmentState;

/**
 * Adapts a RedeemVoucherViewModelCreator to FragmentState, passing each SavedStateHandle through
 * to createViewModel. provideFactory wraps one instance in a Dagger InstanceFactory.
 */
public final class RedeemVoucherViewModelFactory implements FragmentState {
    private final app.rewards.di.RedeemVoucherViewModelCreator creator;

    /**
     * Package-private, so code in other packages obtains instances only through provideFactory.
     */
    RedeemVoucherViewModelFactory(app.rewards.di.RedeemVoucherViewModelCreator creator) {
        this.creator = creator;
    }

    @Override
    public RedeemVoucherViewModel create(
            SavedStateHandle savedStateHandle) {
        return creator.createViewModel(savedStateHandle);
    }

    public static Provider provideFactory(RedeemVoucherViewModelCreator creator) {
        return InstanceFactory.create(new app.rewards.di.RedeemVoucherViewModelFactory(creator));
    }
}

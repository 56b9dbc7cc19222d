package app.rewards.di;

import Ee.d_2;
import Ee.f_2;

import androidx.lifecycle.SavedStateHandle;

import com.teldevo.feature.rewards.redeem.RedeemVoucherViewModel;

import fragmentviewmodel.ViewModelFactory;

public final class RedeemVoucherViewModelFactory implements ViewModelFactory {
    private final app.rewards.di.RedeemVoucherViewModelCreator creator;

    /**
     * Package-private, so code outside this package gets an instance only through provideFactory.
     */
    RedeemVoucherViewModelFactory(app.rewards.di.RedeemVoucherViewModelCreator creator) {
        this.creator = creator;
    }

    /**
     * Delegates to the creator, so every call returns a new view model.
     */
    @Override
    public RedeemVoucherViewModel create(
            SavedStateHandle savedStateHandle) {
        return creator.createViewModel(savedStateHandle);
    }

    public static f_2 provideFactory(RedeemVoucherViewModelCreator creator) {
        return d_2.a(new app.rewards.di.RedeemVoucherViewModelFactory(creator));
    }
}

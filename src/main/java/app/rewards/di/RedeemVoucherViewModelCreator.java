package app.rewards.di;

import javax.inject.Provider;
import androidx.lifecycle.SavedStateHandle;

import app.screen.MembersInjector;
import app.tracking.Tracker;

import com.teldevo.feature.rewards.redeem.RedeemVoucherStateHelper;
import com.teldevo.feature.rewards.redeem.RedeemVoucherViewModel;

import rewards.RewardsManager;

public final class RedeemVoucherViewModelCreator {
    private final Provider repositoryProvider;
    private final Provider interactorProvider;
    private final Provider dispatcherProvider;

    public RedeemVoucherViewModelCreator(Provider repositoryProvider, Provider interactorProvider, Provider dispatcherProvider) {
        this.repositoryProvider = repositoryProvider;
        this.interactorProvider = interactorProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static RedeemVoucherViewModelCreator create(Provider repositoryProvider, Provider interactorProvider, Provider dispatcherProvider) {
        return new RedeemVoucherViewModelCreator(repositoryProvider, interactorProvider, dispatcherProvider);
    }

    /**
     * Builds the view model without the tracker; only createViewModel also injects one.
     */
    public static RedeemVoucherViewModel newInstance(RewardsManager repository, RedeemVoucherStateHelper redeemVoucherInteractor, SavedStateHandle savedStateHandle) {
        return new RedeemVoucherViewModel(repository, redeemVoucherInteractor, savedStateHandle);
    }

    /**
     * Each call builds a new view model. The providers must yield a RewardsManager, a
     * RedeemVoucherStateHelper and a Tracker, in that order of fields, or the casts throw
     * ClassCastException.
     */
    public RedeemVoucherViewModel createViewModel(SavedStateHandle savedStateHandle) {
        RedeemVoucherViewModel viewModel = newInstance((RewardsManager) repositoryProvider.get(), (RedeemVoucherStateHelper) interactorProvider.get(), savedStateHandle);
        // This runs only after the constructor has returned, so the tracker is set after
        // construction.
        MembersInjector.injectTracker(viewModel, (Tracker) dispatcherProvider.get());
        return viewModel;
    }
}

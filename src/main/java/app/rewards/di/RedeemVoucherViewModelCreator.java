package app.rewards.di;

import androidx.lifecycle.SavedStateHandle;

import app.screen.MembersInjector;
import app.tracking.Tracker;

import com.teldevo.feature.rewards.redeem.RedeemVoucherStateHelper;
import com.teldevo.feature.rewards.redeem.RedeemVoucherViewModel;

import rewards.RewardsManager;

public final class RedeemVoucherViewModelCreator {
    private final nf.a_2 repositoryProvider;
    private final nf.a_2 interactorProvider;
    private final nf.a_2 dispatcherProvider;

    public RedeemVoucherViewModelCreator(nf.a_2 repositoryProvider, nf.a_2 interactorProvider, nf.a_2 dispatcherProvider) {
        this.repositoryProvider = repositoryProvider;
        this.interactorProvider = interactorProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static RedeemVoucherViewModelCreator create(nf.a_2 repositoryProvider, nf.a_2 interactorProvider, nf.a_2 dispatcherProvider) {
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

/*
 * Builds RedeemVoucherViewModel instances from three raw providers. createViewModel fetches a
 * rewards manager and a state helper, constructs the model with the caller's SavedStateHandle, and
 * then injects a tracker. newInstance is the bare constructor path with no tracker, and create
 * only wraps the constructor. RedeemVoucherViewModelFactory calls createViewModel for each new
 * model.
 */
package app.rewards.di;

import javax.inject.Provider;
import androidx.lifecycle.SavedStateHandle;

import app.screen.MembersInjector;
import app.tracking.Tracker;

import com.teldevo.feature.rewards.redeem.RedeemVoucherStateHelper;
import com.teldevo.feature.rewards.redeem.RedeemVoucherViewModel;

import rewards.RewardsManager;

public final class RedeemVoucherViewModelCreator {
    private final Provider rewardsManagerProvider;
    private final Provider stateHelperProvider;
    private final Provider trackerProvider;

    public RedeemVoucherViewModelCreator(Provider rewardsManagerProvider, Provider stateHelperProvider, Provider trackerProvider) {
        this.rewardsManagerProvider = rewardsManagerProvider;
        this.stateHelperProvider = stateHelperProvider;
        this.trackerProvider = trackerProvider;
    }

    public static RedeemVoucherViewModelCreator create(Provider rewardsManagerProvider, Provider stateHelperProvider, Provider trackerProvider) {
        return new RedeemVoucherViewModelCreator(rewardsManagerProvider, stateHelperProvider, trackerProvider);
    }

    public static RedeemVoucherViewModel newInstance(RewardsManager rewardsManager, RedeemVoucherStateHelper stateHelper, SavedStateHandle savedStateHandle) {
        return new RedeemVoucherViewModel(rewardsManager, stateHelper, savedStateHandle);
    }

    /**
     * Each call reads all three providers again, so the model gets whatever instances they yield
     * at that moment. A provider yielding the wrong type makes the matching cast throw
     * ClassCastException.
     */
    public RedeemVoucherViewModel createViewModel(SavedStateHandle savedStateHandle) {
        RedeemVoucherViewModel viewModel = newInstance((RewardsManager) rewardsManagerProvider.get(), (RedeemVoucherStateHelper) stateHelperProvider.get(), savedStateHandle);
        // The tracker is set only after the constructor returns, so the constructor cannot use it.
        MembersInjector.injectTracker(viewModel, (Tracker) trackerProvider.get());
        return viewModel;
    }
}

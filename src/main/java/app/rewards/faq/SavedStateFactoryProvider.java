/*
 * Builds RewardsFaqViewModel from the caller's SavedStateHandle alone, then injects a Tracker from
 * its single provider through MembersInjector. The faq ViewModelFactoryDelegate calls
 * getViewModel.
 */
package app.rewards.faq;

import app.tracking.Tracker;

import androidx.lifecycle.SavedStateHandle;

import app.screen.MembersInjector;

import javax.inject.Provider;

public final class SavedStateFactoryProvider {
    private final Provider provider;

    public SavedStateFactoryProvider(Provider provider2) {
        this.provider = provider2;
    }

    public static SavedStateFactoryProvider create(Provider provider2) {
        return new SavedStateFactoryProvider(provider2);
    }

    /**
     * Runs only the constructor and skips the tracker injection that getViewModel adds.
     */
    public static RewardsFaqViewModel createViewModel(SavedStateHandle savedStateHandle) {
        return new RewardsFaqViewModel(savedStateHandle);
    }

    public RewardsFaqViewModel getViewModel(SavedStateHandle savedStateHandle) {
        RewardsFaqViewModel mVvmViewModel = createViewModel(savedStateHandle);
        // The provider is read on each call and its result cast to Tracker, so a wrong binding
        // fails here.
        MembersInjector.injectTracker(mVvmViewModel, (Tracker) this.provider.get());
        return mVvmViewModel;
    }
}

package app.guests;

import app.tracking.Tracker;

import androidx.lifecycle.SavedStateHandle;

import app.screen.MembersInjector;

import javax.inject.Provider;

/**
 * Builds GuestsViewModel. The first provider feeds the constructor's Tracker, and the second feeds
 * the Tracker injected as a member afterwards.
 */
public final class ViewModelFactoryBuilder {
    private final Provider provider;
    private final Provider provider2;

    public ViewModelFactoryBuilder(Provider provider3, Provider provider4) {
        this.provider = provider3;
        this.provider2 = provider4;
    }

    public static ViewModelFactoryBuilder create(Provider provider3, Provider provider4) {
        return new ViewModelFactoryBuilder(provider3, provider4);
    }

    public static GuestsViewModel createViewModel(Tracker analyticsTracker, SavedStateHandle savedStateHandle) {
        return new GuestsViewModel(analyticsTracker, savedStateHandle);
    }

    public GuestsViewModel getViewModel(SavedStateHandle savedStateHandle) {
        GuestsViewModel mVvmViewModel = createViewModel((Tracker) this.provider.get(), savedStateHandle);
        // Injection runs after construction, so injected members are unset inside the constructor.
        MembersInjector.injectTracker(mVvmViewModel, (Tracker) this.provider2.get());
        return mVvmViewModel;
    }
}

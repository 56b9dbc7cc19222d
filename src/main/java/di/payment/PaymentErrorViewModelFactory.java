/*
 * Creates PaymentErrorSheetViewModel instances. createViewModel builds one from the
 * SavedStateHandle through newInstance, then sets its tracker from trackerProvider, asking the
 * provider once per view model.
 */
package di.payment;

import app.tracking.Tracker;

import androidx.lifecycle.SavedStateHandle;

import com.teldevo.feature.checkout.error.PaymentErrorSheetViewModel;

public final class PaymentErrorViewModelFactory {
    private final javax.inject.Provider trackerProvider;

    public PaymentErrorViewModelFactory(javax.inject.Provider trackerProvider) {
        this.trackerProvider = trackerProvider;
    }

    public static PaymentErrorViewModelFactory create(javax.inject.Provider trackerProvider) {
        return new PaymentErrorViewModelFactory(trackerProvider);
    }

    public static PaymentErrorSheetViewModel newInstance(SavedStateHandle handle) {
        return new PaymentErrorSheetViewModel(handle);
    }

    public PaymentErrorSheetViewModel createViewModel(SavedStateHandle handle) {
        PaymentErrorSheetViewModel instance = newInstance(handle);
        // The raw provider's value is cast to Tracker, so a provider of another type throws
        // ClassCastException here, after the view model was built.
        app.screen.MembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());
        return instance;
    }
}

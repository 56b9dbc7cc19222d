/*
 * Builds SuccessViewModel instances that need a SavedStateHandle supplied at runtime as well as
 * injected dependencies. createViewModel reads a BasketFacadeCache from its provider and
 * constructs the view model with the caller's handle. It then injects a Tracker into the finished
 * instance.
 */
package app.insurance;

import app.checkout2.BasketFacadeCache;

import androidx.lifecycle.SavedStateHandle;

import com.teldevo.feature.insurance.success.SuccessViewModel;

import app.screen.MembersInjector;

import javax.inject.Provider;

import app.tracking.Tracker;

public final class SuccessViewModelFactory {

	private final Provider basketFacadeCacheProvider;
	private final Provider trackerProvider;

	public SuccessViewModelFactory(Provider basketFacadeCacheProvider, Provider trackerProvider) {
		this.basketFacadeCacheProvider = basketFacadeCacheProvider;
		this.trackerProvider = trackerProvider;
	}

	public static SuccessViewModelFactory create(Provider basketFacadeCacheProvider, Provider trackerProvider) {
		return new SuccessViewModelFactory(basketFacadeCacheProvider, trackerProvider);
	}

	/**
	 * Performs no tracker injection itself, so calling it directly yields a view model that
	 * MembersInjector.injectTracker has not touched.
	 */
	public static SuccessViewModel provideViewModel(BasketFacadeCache basketFacadeCache, SavedStateHandle stateHandle) {
		SuccessViewModel successViewModel = new SuccessViewModel(basketFacadeCache, stateHandle);

		return successViewModel;
	}

	/**
	 * The tracker is injected only after construction, so it is not passed in while the
	 * SuccessViewModel constructor runs. Each call reads both providers again.
	 */
	public SuccessViewModel createViewModel(SavedStateHandle stateHandle) {
		SuccessViewModel instance = provideViewModel((BasketFacadeCache) basketFacadeCacheProvider.get(), stateHandle);
		MembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());

		return instance;
	}
}

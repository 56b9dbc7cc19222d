package app.insurance;

import app.checkout2.BasketFacadeCache;

import androidx.lifecycle.SavedStateHandle;

import com.teldevo.feature.insurance.success.SuccessViewModel;

import viewmodel.BaseViewModelMembersInjector;

import nf.a_2;

import app.tracking.Tracker;

/**
 * Not a provider itself. The SavedStateHandle is supplied per call, so view models are made
 * through createViewModel.
 */
public final class SuccessViewModelFactory {

	private final a_2 basketFacadeCacheProvider;
	private final a_2 trackerProvider;

	public SuccessViewModelFactory(a_2 basketFacadeCacheProvider, a_2 trackerProvider) {
		this.basketFacadeCacheProvider = basketFacadeCacheProvider;
		this.trackerProvider = trackerProvider;
	}

	public static SuccessViewModelFactory create(a_2 basketFacadeCacheProvider, a_2 trackerProvider) {
		return new SuccessViewModelFactory(basketFacadeCacheProvider, trackerProvider);
	}

	public static SuccessViewModel provideViewModel(BasketFacadeCache basketFacadeCache, SavedStateHandle stateHandle) {
		SuccessViewModel successViewModel = new SuccessViewModel(basketFacadeCache, stateHandle);

		return successViewModel;
	}

	public SuccessViewModel createViewModel(SavedStateHandle stateHandle) {
		SuccessViewModel instance = provideViewModel((BasketFacadeCache) basketFacadeCacheProvider.get(), stateHandle);
		// The tracker is injected after construction, so the SuccessViewModel constructor cannot
		// rely on it.
		BaseViewModelMembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());

		return instance;
	}
}

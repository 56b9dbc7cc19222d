package app.insurance;

import dagger.internal.Factory;

import app.config2.IntentFactory;

import javax.inject.Provider;

/**
 * Returns a new SuccessScreenFactory per get(), built from the IntentFactory the provider gives.
 */
public final class SuccessPresenterFactory implements Factory {

	private final Provider providerSource;


	public SuccessPresenterFactory(Provider providerSource) {
		this.providerSource = providerSource;
	}

	public static SuccessPresenterFactory create(Provider providerSource) {
		return new SuccessPresenterFactory(providerSource);
	}

	public static SuccessScreenFactory providePresenter(IntentFactory intentFactory) {
		return new SuccessScreenFactory(intentFactory);
	}

	@Override
	public SuccessScreenFactory get() {
		return providePresenter((IntentFactory) providerSource.get());
	}
}

package app.insurance;

import Ee.c_2;

import app.config2.IntentFactory;

import nf.a_2;

/**
 * Returns a new SuccessScreenFactory per get(), built from the IntentFactory the provider gives.
 */
public final class SuccessPresenterFactory implements c_2 {

	private final a_2 providerSource;


	public SuccessPresenterFactory(a_2 providerSource) {
		this.providerSource = providerSource;
	}

	public static SuccessPresenterFactory create(a_2 providerSource) {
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

/*
 * Supplies SuccessScreenFactory instances. get takes an IntentFactory from the stored provider,
 * casts it and passes it to provideScreenFactory, which builds a new SuccessScreenFactory on every
 * call. The constructor and create only store the provider.
 */
package app.insurance;

import dagger.internal.Factory;

import app.config2.IntentFactory;

import javax.inject.Provider;

public final class SuccessPresenterFactory implements Factory {

	private final Provider intentFactoryProvider;


	public SuccessPresenterFactory(Provider intentFactoryProvider) {
		this.intentFactoryProvider = intentFactoryProvider;
	}

	public static SuccessPresenterFactory create(Provider intentFactoryProvider) {
		return new SuccessPresenterFactory(intentFactoryProvider);
	}

	public static SuccessScreenFactory provideScreenFactory(IntentFactory intentFactory) {
		return new SuccessScreenFactory(intentFactory);
	}

	@Override
	public SuccessScreenFactory get() {
		return provideScreenFactory((IntentFactory) intentFactoryProvider.get());
	}
}

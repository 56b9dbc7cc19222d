/*
 * A factory that builds a new ContactFormScreenFactory on every get, from the IntentFactory that
 * the wrapped provider returns at that moment. The provider is raw, so a wrong binding fails with
 * ClassCastException inside get.
 */
package contactform;

import dagger.internal.Factory;

import app.config2.IntentFactory;

import javax.inject.Provider;

public final class ContactFormProvider implements Factory {
	private final Provider provider;
	
	public ContactFormProvider(Provider provider) {
		this.provider = provider;
	}
	
	public static ContactFormProvider create(Provider provider) {
		return new ContactFormProvider(provider);
	}
	
	public static ContactFormScreenFactory newInstance(IntentFactory provider) {
		return new ContactFormScreenFactory(provider);
	}
	
	@Override
	public ContactFormScreenFactory get() {
		return newInstance((IntentFactory) provider.get());
	}
}

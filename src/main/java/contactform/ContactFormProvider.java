package contactform;

import Ee.c_2;

import app.config2.IntentFactory;

import nf.a_2;

/**
 * get() reads the provider on every call and returns a new ContactFormScreenFactory. A provider
 * that yields something other than an IntentFactory fails with ClassCastException.
 */
public final class ContactFormProvider implements c_2 {
	private final a_2 provider;
	
	public ContactFormProvider(a_2 provider) {
		this.provider = provider;
	}
	
	public static ContactFormProvider create(a_2 provider) {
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

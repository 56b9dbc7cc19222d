/*
 * Supplies PaymentOptionFilter objects. The factory is one lazily created instance reached through
 * getInstance, while get and newObject build a new filter on every call.
 */
package app.offer.price;

import dagger.internal.Factory;

public final class ObjectFactory implements Factory {

	private abstract static class InstanceHolder {

		private static final ObjectFactory INSTANCE = new ObjectFactory();

		static ObjectFactory getInstance() {
			return INSTANCE;
		}
	}

	public static ObjectFactory getInstance() {
		return InstanceHolder.getInstance();
	}

	public static PaymentOptionFilter newObject() {
		return new PaymentOptionFilter();
	}

	@Override
	public PaymentOptionFilter get() {
		return newObject();
	}
}

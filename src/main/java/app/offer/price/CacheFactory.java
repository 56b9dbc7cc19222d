/*
 * Supplies UnavailableOfferCacheImpl objects. The factory itself is one instance, created when
 * InstanceHolder is first touched, but get, like createCache, builds a new empty cache on every
 * call.
 */
package app.offer.price;

import dagger.internal.Factory;

public final class CacheFactory implements Factory {

	private abstract static class InstanceHolder {

		private static final CacheFactory INSTANCE = new CacheFactory();

		static CacheFactory getInstance() {
			return INSTANCE;
		}
	}

	public static CacheFactory getInstance() {
		return InstanceHolder.getInstance();
	}

	public static UnavailableOfferCacheImpl createCache() {
		return new UnavailableOfferCacheImpl();
	}

	@Override
	public UnavailableOfferCacheImpl get() {
		return createCache();
	}
}

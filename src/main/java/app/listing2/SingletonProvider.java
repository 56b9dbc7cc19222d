/*
 * Factory whose own instance comes from a lazily initialized nested holder; each get or create
 * call still builds a new SearchFeedPrefetcher, so no prefetcher is cached here.
 */
package app.listing2;

import dagger.internal.Factory;

public final class SingletonProvider implements Factory {
	public static SingletonProvider getInstance() {
		return Holder.getInstance();
	}

	public static SearchFeedPrefetcher create() {
		return new SearchFeedPrefetcher();
	}

	@Override
	public SearchFeedPrefetcher get() {
		return create();
	}

	private static abstract class Holder {
		private static final SingletonProvider instance = new SingletonProvider();

		static SingletonProvider getInstance() {
			return instance;
		}
	}
}

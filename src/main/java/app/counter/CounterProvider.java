/*
 * Factory whose own instance is a single shared object held in a nested class, while each get or
 * create call builds a fresh CounterHolder.
 */
package app.counter;

import dagger.internal.Factory;

public final class CounterProvider implements Factory {

	public static CounterProvider getInstance() {
		return Holder.getInstance();
	}

	public static CounterHolder create() {
		return new CounterHolder();
	}

	@Override
	public CounterHolder get() {
		return create();
	}

	/**
	 * The nested class is initialized only when getInstance first reads it, so the shared factory
	 * is created on first use.
	 */
	private static abstract class Holder {
		private static final CounterProvider instance = new CounterProvider();

		static CounterProvider getInstance() {
			return instance;
		}
	}
}

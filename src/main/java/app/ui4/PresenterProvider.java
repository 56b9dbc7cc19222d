/*
 * Factory that builds a new NetworkStatusBanner on each get, taking its NetworkStateSource from
 * the wrapped Provider.
 */
package app.ui4;

import dagger.internal.Factory;
import javax.inject.Provider;

import fragmentviewmodel.NetworkStateSource;

public final class PresenterProvider implements Factory {
	private final Provider provider;

	public PresenterProvider(Provider provider) {
		this.provider = provider;
	}

	public static PresenterProvider of(Provider provider) {
		return new PresenterProvider(provider);
	}

	public static NetworkStatusBanner create(NetworkStateSource networkStateSource) {
		return new NetworkStatusBanner(networkStateSource);
	}

	@Override
	public NetworkStatusBanner get() {
		Object instance = provider.get();

		// The raw Provider is untyped, so the value is cast, and a value of any other type fails
		// here with a ClassCastException.
		return create((NetworkStateSource) instance);
	}
}

package app.ui4;

import Ee.c_2;

import fragmentviewmodel.NetworkStateSource;

public final class PresenterProvider implements c_2 {
	private final nf.a_2 provider;

	public PresenterProvider(nf.a_2 provider) {
		this.provider = provider;
	}

	public static PresenterProvider of(nf.a_2 provider) {
		return new PresenterProvider(provider);
	}

	public static NetworkStatusBanner create(NetworkStateSource networkStateSource) {
		return new NetworkStatusBanner(networkStateSource);
	}

	/**
	 * Fetches the source from the wrapped provider on every call and builds a new banner. The cast
	 * fails if it is not a NetworkStateSource.
	 */
	@Override
	public NetworkStatusBanner get() {
		Object instance = provider.get();

		return create((NetworkStateSource) instance);
	}
}

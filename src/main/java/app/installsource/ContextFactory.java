/*
 * Supplies InstallerSource instances. get pulls a Context from the stored provider, casts it, and
 * passes it to the static provideContextFactory, which builds a new InstallerSource on every call.
 */
package app.installsource;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextFactory implements Factory {

	private final Provider contextProvider;

	public ContextFactory(Provider contextProvider) {
		this.contextProvider = contextProvider;
	}

	public static ContextFactory create(Provider contextProvider) {
		return new ContextFactory(contextProvider);
	}

	public static InstallerSource provideContextFactory(Context context) {
		return new InstallerSource(context);
	}

	@Override
	public InstallerSource get() {
		return provideContextFactory((Context) contextProvider.get());
	}
}

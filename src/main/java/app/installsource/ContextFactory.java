package app.installsource;

import android.content.Context;

import Ee.c_2;

import nf.a_2;

/**
 * Builds a new InstallerSource from the provided Context on every get().
 */
public final class ContextFactory implements c_2 {

	private final a_2 contextProvider;

	public ContextFactory(a_2 contextProvider) {
		this.contextProvider = contextProvider;
	}

	public static ContextFactory create(a_2 contextProvider) {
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

package app.loading;

public enum LoadState {
	NOT_LOADED,
	LOADED,
	INCOMPLETE,
	NOT_AVAILABLE;

	/**
	 * Built once from values() when the enum class initializes.
	 */
	private static final sf.a_2 entries = sf.b_2.a(values());
}

/*
 * Four loading states; entries exposes values() as a Kotlin EnumEntries list.
 */
package app.loading;

public enum LoadState {
	NOT_LOADED,
	LOADED,
	INCOMPLETE,
	NOT_AVAILABLE;

	private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}

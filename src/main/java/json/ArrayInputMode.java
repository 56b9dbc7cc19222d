/*
 * Lists three array input modes and caches them once, at class load, in a private EnumEntries.
 */
package json;

import util.enums.EnumEntries;
import util.enums.EnumEntriesFactory;

public enum ArrayInputMode {
	WHITESPACE_SEPARATED,
	ARRAY_WRAPPED,
	AUTO_DETECT;

	private static final EnumEntries modes;

	static {
		ArrayInputMode[] values = values();
		modes = EnumEntriesFactory.createEnumEntries(values);
	}
}

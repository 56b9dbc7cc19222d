/*
 * Lists three discriminator modes and caches them once, at class load, in a private EnumEntries.
 */
package json;

import util.enums.EnumEntries;
import util.enums.EnumEntriesFactory;

public enum DiscriminatorMode {
	NONE,
	ALL_JSON_OBJECTS,
	POLYMORPHIC;

	private static final EnumEntries modes;

	static {
		DiscriminatorMode[] values = values();
		modes = EnumEntriesFactory.createEnumEntries(values);
	}
}

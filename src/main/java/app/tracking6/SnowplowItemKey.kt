/*
 * Lists the item fields as Visibility entries shaped like SnowplowContextKey; each key that also
 * appears there keeps identical arguments.
 */
package app.tracking6

internal enum class SnowplowItemKey(
	override val key: String,
	override val order: Int,
	override val index: Int,
	override val isSelected: Boolean = false,
	override val isEnabled: Boolean = false
) : Visibility {
	POSITION("position", 0, 9999, true, true),
	TAGS("tags", 1, 128, true, true),
	LOCATION_ID("locationId", 1, 32, isEnabled = true),
	/**
	 * LINK appears only in this enum, with index 1024.
	 */
	LINK("link", 1, 1024, isEnabled = true),
	STORY_ID("storyId", 1, 128, true),
	ELEMENT_ID("elementId", 1, 128, true),
	ITEMS_COUNT("itemsCount", 0, 9999, isEnabled = true)
}

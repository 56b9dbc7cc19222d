/*
 * Lists the context fields as Visibility entries, each with a key, an order of 0 or 1, an index,
 * and two flags that default to false.
 */
package app.tracking6

internal enum class SnowplowContextKey(
	override val key: String,
	override val order: Int,
	override val index: Int,
	override val isSelected: Boolean = false,
	override val isEnabled: Boolean = false
) : Visibility {
	STORY_ID("storyId", 1, 128, true),
	ELEMENT_ID("elementId", 1, 128, true),
	LOCATION_ID("locationId", 1, 32, isEnabled = true),
	/**
	 * POSITION and ITEMS_COUNT are the only entries here with order 0 and index 9999.
	 */
	POSITION("position", 0, 9999, true, true),
	LAYOUT_TYPE("layoutType", 1, 128, true, true),
	SUB_LAYOUT_TYPE("subLayoutType", 1, 128, true, true),
	TITLE("title", 1, 128, isEnabled = true),
	TAGS("tags", 1, 128, true, true),
	TYPE("type", 1, 64, true),
	PLACEMENT("placement", 1, 64, true),
	ITEMS_COUNT("itemsCount", 0, 9999, isEnabled = true)
}

/*
 * Builds a StoryLabel from JSON: icon may be missing, label must be a string.
 */
package app.story2

import app.json.JsonValue

fun JsonValue.parseLabel(): StoryLabel? {
  if (isNull()) return null
  return StoryLabel(
    getChild("icon").stringOrNull(),
    getChild("label").requireString()
  )
}

/*
 * Builds a StoryVideo from JSON; id and link are both required.
 */
package app.story2

import app.data2.parseUrlValue
import app.json.JsonValue

fun JsonValue.parseVideo(): StoryVideo? {
  if (isNull()) return null
  return StoryVideo(getChild("id").requireString(), getChild("link").parseUrlValue())
}

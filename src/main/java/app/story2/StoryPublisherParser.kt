/*
 * Builds a StoryPublisher from JSON null or an object whose four fields are all optional.
 */
package app.story2

import app.data2.parseUrlValueOrNull
import app.json.JsonErrorType
import app.json.JsonValue
import com.teldevo.sdk.model.json.JsonError

fun JsonValue.parsePublisher(): StoryPublisher? {
  if (isNull()) return null

  val name = getChild("name").stringOrNull()
  val info = getChild("info").stringOrNull()
  val avatar = getChild("avatar").parseStoryImage()
  val url = getChild("url").parseUrlValueOrNull()
  // Rejecting the all-null case here reports it as a JsonError with the path, instead of letting
  // the StoryPublisher init check throw.
  if (name == null && info == null && avatar == null && url == null) {
    throw JsonError(JsonErrorType.expectedUrl, getPath(), null, "null")
  }
  return StoryPublisher(name, info, avatar, url)
}

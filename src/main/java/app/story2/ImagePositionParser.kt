/*
 * Turns JSON null into null and a string into the ImagePosition whose value matches exactly, e.g.
 * "above" gives ABOVE; any other string throws a notFound JsonError.
 */
package app.story2

import app.json.JsonErrorType
import app.json.JsonValue
import com.teldevo.sdk.model.json.JsonError

fun JsonValue.parseImagePosition(): ImagePosition? {
  if (isNull()) return null
  val imagePositionName = requireString()
  return ImagePosition
    .values()
    .find { it.value == imagePositionName }
    ?: throw JsonError(JsonErrorType.notFound, getPath(), null, imagePositionName)
}

/*
 * Turns JSON null into null and a string into the ImageRatio whose value matches exactly, e.g.
 * "full_height" gives FULL_HEIGHT; any other string throws a notFound JsonError.
 */
package app.story2

import app.json.JsonErrorType
import app.json.JsonValue
import com.teldevo.sdk.model.json.JsonError

fun JsonValue.parseImageRatio(): ImageRatio? {
  if (isNull()) return null
  val imageRatioName = requireString()
  return ImageRatio
    .values()
    .find { it.value == imageRatioName }
    ?: throw JsonError(JsonErrorType.notFound, getPath(), null, imageRatioName)
}

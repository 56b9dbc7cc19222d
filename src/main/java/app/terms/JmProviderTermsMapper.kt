/*
 * Turns a JSON node into provider terms. It returns null for a JSON null, and logs and returns
 * null when parsing throws a JsonError.
 */
package app.terms

import app.json.JsonValue
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import com.teldevo.sdk.model.json.JsonError
import legal.policy.parseOptional

internal fun JsonValue.parseProviderTerms(): JmProviderTerms? {
  if (isNull()) return null
  return try {
    JmProviderTerms(
      providerName = getChild("providerName").requireString(),
      details = parseOptional(linkKey = "providerUrl", htmlKey = "providerContent")
    )
  } catch (e: JsonError) {
    Logger.logError(LogLevel.ERROR, e)
    return null
  }
}

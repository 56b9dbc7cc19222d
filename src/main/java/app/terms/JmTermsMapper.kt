/*
 * Builds terms from a JSON node. Provider fields come from the node itself, and links and content
 * come from three children. A node with none of these yields a logged JsonError and null.
 */
package app.terms

import app.data2.parseUrlValueOrNull
import app.json.JsonErrorType
import app.json.JsonValue
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import com.teldevo.sdk.model.json.JsonError

internal fun JsonValue.parseTerms(): JmTerms? {
  if (isNull()) return null
  return try {
    val provider = parseProviderTerms()
    val general = getChild("htgUrl").parseUrlValueOrNull()
    val privacy = getChild("privacyPolicyURL").parseUrlValueOrNull()
    val content = getChild("AGBContent").parseTermsContent()
    // Checking here reports the all-absent case as a logged JsonError. Without it, JmTerms' init
    // would throw IllegalArgumentException, which this catch does not handle.
    if (provider == null && general == null && privacy == null && content == null) {
      throw JsonError(
        JsonErrorType.expectedUrl,
        getPath(),
        "provider|general|privacy|content",
        null
      )
    }
    JmTerms(provider = provider, general = general, privacy = privacy, content = content)
  } catch (e: JsonError) {
    Logger.logError(LogLevel.ERROR, e)
    null
  }
}

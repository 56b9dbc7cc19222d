/*
 * Parses a terms node's "content" array into paragraph content. It returns null for a JSON null,
 * an empty array or a logged JsonError.
 */
package app.terms

import app.data2.ParagraphPartKey
import app.data2.TermsParagraphParser.toParagraph
import app.json.JsonValue
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import com.teldevo.sdk.model.json.JsonError

internal val ParagraphPartKey.CREATOR.defaultButtonLabel: ParagraphPartKey
  get() = ParagraphPartKey("%buttonLabel%")

internal fun JsonValue.parseTermsContent(): JmTermsContent? {
  if (isNull()) return null
  return try {
    getChild("content").arrayOr().asList().map {
      it.toParagraph()
    }.takeIf { it.isNotEmpty() }?.let(::JmTermsContent)
  } catch (e: JsonError) {
    Logger.logError(LogLevel.ERROR, e)
    null
  }
}

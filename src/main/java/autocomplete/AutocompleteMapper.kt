/*
 * Turns the autocomplete JSON response into an AutocompleteResult. The top-level offer flag and
 * response id are read first. Then every element of the suggestions array becomes an
 * AutocompleteSuggestion, with its type string matched against SuggestionType. An unrecognised
 * type is logged and mapped to DESTINATION instead of failing the whole result.
 */
package autocomplete

import app.json.JsonArray
import app.json.JsonErrorType
import app.json.JsonValue
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import app.search.parameters.SearchParametersBuilder
import app.search4.readSearchParameters
import com.teldevo.sdk.model.json.JsonError
import app.data2.parseParagraphs

fun JsonValue.mapAutocompleteResult(): AutocompleteResult {
    val isOfferId = getChild("isOfferId").requireBoolean()
    val responseId = getChild("responseId").stringOrNull()
    // The array is mapped element by element, so the suggestion list keeps the order of the JSON
    // array.
    val suggestions = mapSuggestions(getChild("suggestions").arrayOr())
    return AutocompleteResult(suggestions, isOfferId, responseId)
}

private fun mapSuggestions(array: JsonArray): List<AutocompleteSuggestion> {
    val suggestions = array.asList().map { json ->
        val id = json.getChild("id").stringOrNull()
        val shortTitle = json.getChild("shortTitle").stringOrNull()
        val shortHtmlTitle = json.getChild("shortHtmlTitle").stringOrNull()
        // The short title is parsed into paragraphs only when shortHtmlTitle is present; otherwise
        // shortParagraphTitle stays null.
        val shortParagraphTitle = if (shortHtmlTitle != null) shortHtmlTitle.parseParagraphs() else null
        val fullTitle = json.getChild("fullTitle").stringOrNull()
        // Unlike the other titles, htmlTitle is read with requireString, because paragraphTitle is
        // non-null in AutocompleteSuggestion.
        val paragraphTitle = json.getChild("htmlTitle").requireString().parseParagraphs()
        val trail = json.getChild("trail").stringOrNull()
        // A fresh builder per suggestion is filled from its own searchParams child, so no
        // parameters carry over from one suggestion to the next.
        val searchParameters = SearchParametersBuilder().apply {
            readSearchParameters(json.getChild("searchParams"))
        }.build()
        val type = mapSuggestionType(json)
        AutocompleteSuggestion(id, shortTitle, shortParagraphTitle, fullTitle, paragraphTitle, trail, searchParameters, type)
    }
    return suggestions
}

private fun mapSuggestionType(json: JsonValue): SuggestionType {
    val value = json.getChild("type").stringOrNull()
    // Matching uses the lowercase wire value, e.g. "hotel" gives HOTEL; a missing type or an
    // unknown one such as "city" falls through to the logging branch and becomes DESTINATION.
    return SuggestionType.entries.find {
        it.value == value
    }
            ?: run {
                Logger.logError(LogLevel.ERROR, JsonError(JsonErrorType.expectedString, json.getPath(), "type", value))
                SuggestionType.DESTINATION
            }
}

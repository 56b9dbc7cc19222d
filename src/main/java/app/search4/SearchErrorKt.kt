/*
 * Returns null unless hasErrors reads true; otherwise it builds an error whose code falls back to
 * "no-error-code" when blank and whose message is "label:message".
 */
package app.search4

import app.json.JsonValue
import com.teldevo.sdk.model.search.SearchError

internal fun JsonValue.toSearchError(): SearchError? {
    val hasErrors = getChild("hasErrors").booleanOr()

    return if (!hasErrors) {
        null
    } else {
        val errorCode = getChild("errorCode")
            .stringOr()
            .trim()
            .ifEmpty { "no-error-code" }

        SearchError(
            SearchErrorCode(errorCode),
            "${getChild("errorLabel").stringOr()}:${getChild("errorMessage").stringOr()}"
        )
    }
}

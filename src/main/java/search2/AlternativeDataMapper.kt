/*
 * Builds one AlternativeData from a JSON object. Search parameters come from its baseLink child,
 * and every other field is read by key, including each entry of the alternativeSpecific array.
 */
package search2

import app.json.JsonValue
import app.search.parameters.SearchParametersBuilder
import app.search4.readSearchParameters

fun JsonValue.toAlternativeData(): AlternativeData {
    val baseLink = getChild("baseLink")
    // The builder is filled from the baseLink node alone and built once, giving the
    // SearchParameters stored in the result.
    val searchParameters = SearchParametersBuilder().apply {
        readSearchParameters(baseLink)
    }.build()
    return AlternativeData(
        getChild("isActive").requireBoolean(),
        AlternativeName(getChild("name").requireString()),
        searchParameters,
        getChild("heading").requireString(),
        getChild("subheading").requireString(),
        getChild("altSubheading").requireString(),
        getChild("alternativeSpecific").arrayOr().asList().map { value ->
            AlternativeSpecific(
                value.getChild("isActive").requireBoolean(),
                value.getChild("label").requireString()
            )
        },
        getChild("originalState").requireString(),
        getChild("alternativeState").requireString()
    )
}

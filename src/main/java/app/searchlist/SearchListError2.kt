/*
 * Defines three shared search list error identifiers; @JvmStatic exposes them as static getters
 * for Java callers.
 */
package app.searchlist

import app.sdk.NamedIdentifier

class SearchListError2(value: String) : NamedIdentifier(value) {

    companion object {
        @JvmStatic
        val listNotFound = SearchListError2("list_not_found")

        @JvmStatic
        val sectionNotFound = SearchListError2("section_not_found")

        @JvmStatic
        val offerNotFound = SearchListError2("offer_not_found")
    }
}

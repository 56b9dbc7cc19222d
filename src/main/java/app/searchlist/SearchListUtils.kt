package app.searchlist

import app.search.list.SearchListSection

/**
 * Sealed and so abstract; only same-package subclasses can extend it.
 */
sealed class SearchListUtils

/**
 * One section of the list changed; the store emits it after fetching the section.
 */
data class SectionChanged(val section: SearchListSection) : SearchListUtils()

/**
 * The whole list changed; carries the list as the store holds it after saving.
 */
data class SearchListChanged(val searchList: SearchList) : SearchListUtils()

/*
 * Extension helpers on SearchList that check, replace and find sections by id. Each one checks the
 * main section first and then searches the alternatives by position. The offer helpers resolve the
 * section this way and then delegate to the section's own offer lookups.
 */
package app.searchlist

import com.teldevo.sdk.model.facade.searchlist.SearchListError
import search2.SearchOffer
import app.search.list.SearchListSection
import app.search.list.SectionOfferId
import app.search.list.findOffer
import app.search.list.findOfferIndex

fun SearchList.isCurrentSection(sectionId: String): Boolean = main.id == sectionId

/**
 * Returns a new list rather than changing this one. For example, alternatives [a, b] with an
 * updated b become [a, b'], and main is kept.
 */
fun SearchList.replaceSection(section: SearchListSection): SearchList {
    if (isCurrentSection(section.id)) {
        return copy(main = section)
    } else {
        val index = alternatives.indexOfFirst { it.id == section.id }
        if (index == -1) {
            throw SearchListError(SearchListError2.sectionNotFound, section.id)
        }
        val copy = alternatives.toMutableList()
        copy[index] = section
        return copy(alternatives = copy)
    }
}

/**
 * Returns null when neither main nor any alternative has the id. If ids repeat, the first match
 * wins.
 */
fun SearchList.findSectionById(sectionId: String): SearchListSection? =
    if (main.id == sectionId) {
        main
    } else {
        alternatives.indexOfFirst { it.id == sectionId }
            .takeIf { it != -1 }
            ?.let { alternatives[it] }
    }

/**
 * Null when no section matches. Otherwise this is the result of findOffer for the offer id.
 */
fun SearchList.buildSectionRequest(
    sectionIndex: SectionOfferId,
    excludeLowerRanking: Boolean = false,
): SearchOffer? = findSectionById(sectionIndex.sectionId)?.findOffer(sectionIndex.offerId, excludeLowerRanking)

fun SearchList.findSectionPosition(
    sectionIndex: SectionOfferId,
    excludeLowerRanking: Boolean = false,
) = findSectionById(sectionIndex.sectionId)?.findOfferIndex(sectionIndex.offerId, excludeLowerRanking)

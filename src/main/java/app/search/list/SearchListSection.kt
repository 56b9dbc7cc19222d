/*
 * One search list section, kept parcelable: its id, search parameters and progress flags, plus
 * search and alternative results that may each be null.
 */
package app.search.list

import android.os.Parcelable
import app.search.parameters.SearchParameters
import kotlinx.parcelize.Parcelize
import search2.AlternativeData
import search2.Search

@Parcelize
data class SearchListSection(
    val id: String,
    val searchParameters: SearchParameters,
    val status: SearchListSectionStatus,
    val search: Search?,
    val alternativeData: AlternativeData?,
) : Parcelable

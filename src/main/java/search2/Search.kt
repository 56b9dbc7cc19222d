/*
 * Bundles one search result, parcelable for Android. It holds the title, offers, popular
 * destinations, filter details and live search tokens, plus an optional story, ranking and
 * analytics context.
 */
package search2

import android.os.Parcelable
import app.data2.AnalyticsContext
import app.filter3.FilterDetails
import app.location2.Location as Location2
import app.story2.Story2
import kotlinx.parcelize.Parcelize

@Parcelize
data class Search(
    val title: String,
    val offers: List<SearchOffer>,
    val popularDestinations: List<Location2>,
    val filterDetails: FilterDetails?,
    val inlineFilterDetails: FilterDetails?,
    val liveSearchTokens: List<String>,
    val story: Story2?,
    val ranking: SearchRanking?,
    val analyticsContext: AnalyticsContext?,
) : Parcelable

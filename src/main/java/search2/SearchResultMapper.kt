/*
 * Builds Search values from a search response in two shapes. toSearchPage reads a full page: the
 * summary title, offers, popular destinations, filters, live search tokens, story, ranking and
 * analytics. toSearchResult reads only offers and top-level live search tokens, leaves the other
 * fields empty or null, and takes its analytics from the alternative-search section. Entries that
 * fail to map are dropped one at a time, and analytics errors give a null context. A failing
 * requireArray or requireString call is not caught here.
 */
package search2

import app.data2.AnalyticsContext
import app.data2.parseSchema
import app.filter3.parseOrNull
import app.json.JsonValue
import app.location2.Location as Location2
import app.location2.fromJsonOrNull
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import app.story2.parseStory
import com.teldevo.sdk.model.json.JsonError

fun JsonValue.toSearchResult(): Search {
    val searchOffers = buildList {
        getChild("offers")
            .requireArray()
            .asList()
            .forEach {
                // return@forEach skips only this element, so an offer that is null or fails to
                // parse is left out while the rest are kept; for example, three offers with one
                // bad entry give two.
                add(it.toSearchOfferOrNull() ?: return@forEach)
            }
    }
    val popularLocations = emptyList<Location2>()
    val liveSearchTokens = buildList {
        getChild("liveSearchTokens")
            .requireArray()
            .asList()
            .forEach {
                // Elements for which stringOrNull gives null are skipped in the same way.
                add(it.stringOrNull() ?: return@forEach)
            }
    }
    return Search(
        title = "",
        offers = searchOffers,
        popularDestinations = popularLocations,
        filterDetails = null,
        inlineFilterDetails = null,
        liveSearchTokens = liveSearchTokens,
        story = null,
        ranking = null,
        analyticsContext = alternativeSearchAnalyticsOrNull()
    )
}

private fun JsonValue.toAlternativeSearchAnalytics() =
    AnalyticsContext(
        jsonValues = getChild("analyticsSnowPlow").getChild("alternativeSearch").toUnquotedString(),
        jsonSchema = getChild("analyticsSnowPlow").getChild("settings")
                .getChild("schemas")
                .getChild("altSearch")
                .parseSchema()
    )

/**
 * A JsonError from any of the nested analytics lookups is logged and becomes a null context, so it
 * does not fail the whole search.
 */
private fun JsonValue.alternativeSearchAnalyticsOrNull(): AnalyticsContext? =
    when {
        isNull() -> null
        else -> try {
            toAlternativeSearchAnalytics()
        } catch (e: JsonError) {
            Logger.logError(LogLevel.ERROR, e)
            null
        }
    }

fun JsonValue.toSearchPage(): Search {
    // The short location becomes the page title. It is read with requireString outside any catch,
    // so a page without it does not map.
    val shortLocation = getChild("summary").getChild("shortLocation").requireString()
    val searchOffers = buildList {
        getChild("offers")
            .requireArray()
            .asList()
            .forEach {
                add(it.toSearchOfferOrNull() ?: return@forEach)
            }
    }
    val popularLocations = buildList {
        getChild("locationPopularDestinations")
            .requireArray()
            .asList()
            .forEach {
                add(it.fromJsonOrNull() ?: return@forEach)
            }
    }
    val filterDetails = getChild("filters").parseOrNull()
    val inlineFilterDetails = getChild("inlineFilters").parseOrNull()
    val liveSearchTokens = buildList {
        // On a full page the live search tokens sit inside the filters object, unlike the
        // top-level array that toSearchResult reads.
        getChild("filters")
            .getChild("live_search")
            .getChild("liveSearchTokens")
            .requireArray()
            .asList()
            .forEach {
                add(it.stringOrNull() ?: return@forEach)
            }
    }
    val story = getChild("story").parseStory()
    val ranking = getChild("legalInfo").getChild("ranking").toSearchRanking()
    return Search(
        title = shortLocation,
        offers = searchOffers,
        popularDestinations = popularLocations,
        filterDetails = filterDetails,
        inlineFilterDetails = inlineFilterDetails,
        liveSearchTokens = liveSearchTokens,
        story = story,
        ranking = ranking,
        analyticsContext = searchAnalyticsOrNull()
    )
}

private fun JsonValue.toSearchAnalytics() =
    AnalyticsContext(
        jsonValues = getChild("analytics").getChild("search").toUnquotedString(),
        jsonSchema = getChild("analytics").getChild("settings")
                .getChild("schemas")
                .getChild("search")
                .parseSchema()
    )

private fun JsonValue.searchAnalyticsOrNull(): AnalyticsContext? =
    when {
        isNull() -> null
        else -> try {
            toSearchAnalytics()
        } catch (e: JsonError) {
            Logger.logError(LogLevel.ERROR, e)
            null
        }
    }

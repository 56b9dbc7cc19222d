package contracts

import app.contracts.SearchHistoryItem
import java.time.format.DateTimeFormatter

/**
 * The guest and room labels of a recent search (adults, children, bedrooms, as the filters labelled
 * them), joined with bullets; empty when the search had none.
 */
fun searchHistoryDetails(item: SearchHistoryItem): String =
    listOfNotNull(item.adults, item.children, item.bedrooms)
        .mapNotNull { it.label?.takeIf(String::isNotBlank) }
        .joinToString(" \u2022 ")

/**
 * The dates of a recent search, "check-in - check-out" in the given format; a missing day is left
 * out, so only one date shows when the search had only one.
 */
fun searchHistoryDetailsWithDate(item: SearchHistoryItem, dateFormatter: DateTimeFormatter): String =
    listOfNotNull(item.checkIn, item.checkOut)
        .joinToString(" - ") { dateFormatter.format(it) }

package app.query

import android.os.Parcelable
import app.json.JsonValue
import kotlinx.parcelize.Parcelize

/**
 * The details and amenities of the offer's unit; malformed items are dropped.
 */
@Parcelize
data class OfferUnit2(
    val details: List<SearchDetailsOfferNamedItem>,
    val amenities: List<SearchDetailsOfferNamedItem>,
) : Parcelable

internal fun JsonValue.toOfferUnit(): OfferUnit2 = getChild("unit").let { unit ->
    OfferUnit2(
        details = unit.getChild("details").arrayOrEmpty().mapNotNull { it.parseNamedItemOrNull() },
        amenities = unit.getChild("amenities").arrayOrEmpty().mapNotNull { it.parseNamedItemOrNull() },
    )
}

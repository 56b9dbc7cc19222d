package app.query

import android.os.Parcelable
import app.json.JsonValue
import kotlinx.parcelize.Parcelize

/**
 * The titles of an offer: of its unit, the general one and the one built from its attributes.
 */
@Parcelize
data class OfferTitle(
    val unit: String?,
    val general: String?,
    val attributes: String?,
) : Parcelable

internal fun toOfferTitle(json: JsonValue): OfferTitle = OfferTitle(
    unit = json.getChild("unitTitle").stringOrNull(),
    general = json.getChild("generalTitle").stringOrNull(),
    attributes = json.getChild("attributesTitle").stringOrNull(),
)

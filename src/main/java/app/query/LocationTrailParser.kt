/*
 * Builds an offer's location trail. The three heading strings are required, while level1 to level6
 * are optional and taken from a single element of the locationTrail array.
 */
package app.query

import app.json.JsonValue

fun JsonValue.parseLocationTrail(): SearchDetailsOfferLocationTrail {
    // Only the last array element is used. With no elements, best is null and all six levels
    // become null.
    val best = getChild("locationTrail")
        .arrayOr().asList()
        .lastOrNull()

    return SearchDetailsOfferLocationTrail(
        offer = getChild("locationTrailHeaderOffer").requireString(),
        search = getChild("locationTrailHeading").getChild("search").requireString(),
        details = getChild("locationTrailHeading").getChild("details").requireString(),
        level1 = best?.getChild("level1")?.stringOrNull(),
        level2 = best?.getChild("level2")?.stringOrNull(),
        level3 = best?.getChild("level3")?.stringOrNull(),
        level4 = best?.getChild("level4")?.stringOrNull(),
        level5 = best?.getChild("level5")?.stringOrNull(),
        level6 = best?.getChild("level6")?.stringOrNull()
    )
}

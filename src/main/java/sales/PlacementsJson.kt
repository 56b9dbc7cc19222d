/*
 * Reads the six placement lists from JSON, each as an array whose elements are read with
 * requireString.
 */
package sales

import app.json.JsonValue

fun JsonValue.parsePlacements(): Placements {
    // The appsDetails field is read from the key appDetails, without the s.
    return Placements(
        appsDetails = getChild("appDetails").parseStringList(),
        checkoutTop = getChild("checkoutTop").parseStringList(),
        detailsHighlight = getChild("detailsHighlight").parseStringList(),
        detailsMain = getChild("detailsMain").parseStringList(),
        detailsSide = getChild("detailsSide").parseStringList(),
        seoCard = getChild("seoCard").parseStringList(),
    )
}

private fun JsonValue.parseStringList(): List<String> {
    return arrayOr().asList().map { it.requireString() }
}

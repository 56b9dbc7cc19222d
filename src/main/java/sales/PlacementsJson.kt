package sales

import app.json.JsonValue

/**
 * appsDetails is read from the key appDetails; other keys match property names.
 */
fun JsonValue.parsePlacements(): Placements {
    return Placements(
        appsDetails = child("appDetails").parseStringList(),
        checkoutTop = child("checkoutTop").parseStringList(),
        detailsHighlight = child("detailsHighlight").parseStringList(),
        detailsMain = child("detailsMain").parseStringList(),
        detailsSide = child("detailsSide").parseStringList(),
        seoCard = child("seoCard").parseStringList(),
    )
}

/**
 * One non-string element fails the whole list.
 */
private fun JsonValue.parseStringList(): List<String> {
    return arrayOrNull().values.map { it.requireString() }
}

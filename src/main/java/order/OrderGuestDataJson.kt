/*
 * Builds OrderGuestData from snake_case JSON keys such as first_name, reading each of the eight
 * fields with requireString, in constructor order.
 */
package order

import app.json.JsonValue

internal fun JsonValue.parseGuestData(): OrderGuestData {
    return OrderGuestData(
        getChild("first_name").requireString(),
        getChild("last_name").requireString(),
        getChild("email").requireString(),
        getChild("phone").requireString(),
        getChild("address").requireString(),
        getChild("city").requireString(),
        getChild("country").requireString(),
        getChild("zip").requireString()
    )
}

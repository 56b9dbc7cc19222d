package order

import app.json.JsonValue

/**
 * Every field is required; a missing or non-string value fails the whole parse.
 */
internal fun JsonValue.parseGuestData(): OrderGuestData {
    return OrderGuestData(
        child("first_name").requireString(),
        child("last_name").requireString(),
        child("email").requireString(),
        child("phone").requireString(),
        child("address").requireString(),
        child("city").requireString(),
        child("country").requireString(),
        child("zip").requireString()
    )
}

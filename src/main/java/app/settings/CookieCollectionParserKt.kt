/*
 * Builds a CookieCollection from the object under "options". Each key becomes a CookieGroupName,
 * and each element of its array becomes a Cookie whose storageType is wrapped in CookieStorage.
 * The timestamp comes from the caller, not from the JSON. Name, title and storageType are read
 * with requireString, and description and ttl with stringOrNull.
 */
package app.settings

import app.json.JsonValue

fun JsonValue.parseCookieCollection(timestampInMs: Long): CookieCollection {
    val jsonGroups = getChild("options")
    val groups = jsonGroups.keys().associate { key ->
        val jsonGroup = jsonGroups.getChild(key)
        CookieGroupName(
            key
        ) to jsonGroup.arrayOr().asList().map { jsonCookie ->
            Cookie(
                name = jsonCookie.getChild("name").requireString().let(::CookieName),
                title = jsonCookie.getChild("title").requireString(),
                storage = jsonCookie.getChild("storageType").requireString().let(::CookieStorage),
                description = jsonCookie.getChild("description").stringOrNull(),
                ttl = jsonCookie.getChild("ttl").stringOrNull()
            )
        }
    }

    return CookieCollection(
        timestampInMs = timestampInMs,
        groups = groups
    )
}

/*
 * Turns an owner JSON object into OfferDetailsOwner. The profile is parsed from the object's own
 * fields and the legal section from its legalInfo child. Each helper returns null on a JSON null
 * and catches JsonError itself, logging it and returning null, so one malformed part drops only
 * that part. Legal texts are parsed item by item and failing items are skipped, so a section keeps
 * its valid texts.
 */
package offer.details

import app.data2.ImageMapper.toImageSetOrNull
import app.data2.parseParagraphs
import app.json.JsonValue
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import com.teldevo.sdk.model.json.JsonError

fun JsonValue.parseOwnerDetails(): OfferDetailsOwner? {
    if (isNull()) return null

    return try {
        val info = parseOwnerInfo(this)
        val legal = parseLegal(getChild("legalInfo"))

        // Returns null only when both the profile and the legal section are missing or failed.
        // Otherwise an owner with one null part is still built.
        if (info == null && legal == null) {
            null
        } else {
            OfferDetailsOwner(
                info = parseOwnerInfo(this),
                legal = parseLegal(getChild("legalInfo"))
            )
        }
    } catch (error: JsonError) {
        Logger.logError(level = LogLevel.ERROR, error = error)
        null
    }
}

private fun parseOwnerInfo(json: JsonValue): OfferDetailsOwnerInfo? {
    if (json.isNull()) return null

    return try {
        // id and name use requireString, and a JsonError from either makes the whole profile null.
        // The other fields are read with stringOrNull and can each be null without failing the
        // profile.
        OfferDetailsOwnerInfo(
            id = json.getChild("id").requireString(),
            name = json.getChild("name").requireString(),
            image = json.getChild("avatarImage").toImageSetOrNull(),
            phone = json.getChild("phone").stringOrNull(),
            responseTime = json.getChild("responseTime").stringOrNull(),
            responseRate = json.getChild("responseRate").stringOrNull(),
            registrationDate = json.getChild("registrationDate").stringOrNull(),
            languages = json.getChild("languages").stringOrNull()
        )
    } catch (error: JsonError) {
        Logger.logError(level = LogLevel.ERROR, error = error)
        null
    }
}

private fun parseAdditionalInfo(json: JsonValue): OfferDetailsOwnerLegalAdditionalInfo? {
    if (json.isNull()) return null
    return try {
        // Text is required here. A JsonError drops only the additional info, and parseText then
        // builds its text with additionalInfo set to null.
        val text = json.getChild("text").requireString()
        OfferDetailsOwnerLegalAdditionalInfo(
            text = text.parseParagraphs(),
            title = json.getChild("label").stringOrNull()
        )
    } catch (error: JsonError) {
        Logger.logError(level = LogLevel.ERROR, error = error)
        null
    }
}

private fun parseLegal(json: JsonValue): OfferDetailsOwnerLegal? {
    if (json.isNull()) return null
    return try {
        // A JsonError on the title drops the whole section.
        val title = json.getChild("title").requireString()

        val texts = mutableListOf<OfferDetailsOwnerLegalText>()
        // An item that parseText rejects is simply left out. For example, with three texts where
        // reading the second one's description raises JsonError, the list holds two.
        json.getChild("texts")
            .arrayOr()
            .asList()
            .forEach { child ->
                parseText(child)?.let {
                    texts.add(it)
                }
            }
        OfferDetailsOwnerLegal(
            title = title,
            texts = texts
        )
    } catch (error: JsonError) {
        Logger.logError(level = LogLevel.ERROR, error = error)
        null
    }
}

private fun parseText(json: JsonValue): OfferDetailsOwnerLegalText? {
    if (json.isNull()) return null
    return try {
        OfferDetailsOwnerLegalText(
            description = json.getChild("description").requireString(),
            additionalInfo = parseAdditionalInfo(json.getChild("additionalInfo"))
        )
    } catch (error: JsonError) {
        Logger.logError(level = LogLevel.ERROR, error = error)
        null
    }
}

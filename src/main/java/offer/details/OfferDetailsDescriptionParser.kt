/*
 * Turns a description JSON object into an OfferDetailsDescription, reading the content child of
 * three sections.
 */
package offer.details

import app.json.JsonValue
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import com.teldevo.sdk.model.json.JsonError

fun JsonValue.parseDescription(): OfferDetailsDescription? {
    if(isNull()) { return null }
    return try {
        val objectDescription = getChild("object").getChild("content").stringOrNull()
        val unitDescription = getChild("unit").getChild("content").stringOrNull()
        val registrationNumber = getChild("registrationNumber").getChild("content").stringOrNull()
        // A description with none of the three texts is treated as absent rather than as an empty
        // object.
        if((objectDescription == null) && (unitDescription == null) && (registrationNumber == null)) { return null }
        OfferDetailsDescription(objectDescription, unitDescription, registrationNumber)
    } catch (error: JsonError) {
        // A JsonError is logged and yields null, so a malformed description does not fail the
        // whole offer.
        Logger.logError(LogLevel.ERROR, error)
        null
    }
}

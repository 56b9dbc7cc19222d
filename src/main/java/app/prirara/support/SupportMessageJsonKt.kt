/*
 * Builds a SupportMessage from a JSON object, taking the conv_id, message_id and message strings
 * as they are.
 */
package app.prirara.support

import app.json.JsonErrorType
import app.json.JsonValue
import com.teldevo.sdk.model.json.JsonError

internal fun JsonValue.parseSupportMessage(): SupportMessage {
    val type =
        getChild("type").requireString()
    // A type string outside MessageType's values is rejected as an invalid value.
    val messageType =
        MessageType.fromValue(type)
            ?: throw JsonError(JsonErrorType.invalidValue, path, "type", type, null)
    return SupportMessage(
        getChild("conv_id").requireString(),
        messageType,
        getChild("message_id").requireString(),
        getChild("message").requireString(),
    )
}

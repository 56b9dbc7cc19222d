/*
 * Reads a voucher API status object from JSON and maps the status string onto a ResultStatus by
 * its label.
 */
package app.account

import app.json.JsonErrorType
import app.json.JsonValue
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import com.teldevo.sdk.model.json.JsonError

internal fun parseApiStatus(json: JsonValue): VoucherApiStatus {
    // An unknown label raises a JsonError of kind notFound, with the rejected text as detail, so
    // no default type is ever returned.
    val type: ResultStatus = json.getChild("status").requireString().let { value ->
        ResultStatus.values().firstOrNull { it.label == value }
            ?: throw JsonError(
                JsonErrorType.notFound,
                path = json.getPath(),
                segment = "status",
                detail = value,
            )
    }

    val message: String? = json.getChild("message").stringOrNull()
    val errorCode: Int? = json.getChild("errorCode").intOrNull()

    return VoucherApiStatus(
        type = type,
        message = message,
        errorCode = errorCode,
    )
}

internal fun parseApiStatusOrNull(json: JsonValue): VoucherApiStatus? {
    // Null JSON or a missing status key gives null without logging. A status that is present but
    // can't be parsed is logged at ERROR level and also gives null.
    return if (json.isNull() || !json.hasKey("status")) null else {
        try {
            parseApiStatus(json)
        } catch (e: JsonError) {
            Logger.logError(LogLevel.ERROR, e)
            null
        }
    }
}

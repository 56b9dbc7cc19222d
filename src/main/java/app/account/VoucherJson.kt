/*
 * Parses a voucher JSON object and offers a lenient variant for list entries. Both timestamps
 * become epoch milliseconds through a new DateTimeParser. Any throwable from that parsing is
 * rewrapped as a notFound JsonError that names the field and keeps the raw string. voucherOrNull
 * logs a JsonError and returns null, so the caller continues past a bad voucher.
 */
package app.account

import app.data2.DateTimeParser
import app.data2.parseUrlValueOrNull
import app.json.JsonErrorType
import app.json.JsonValue
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import com.teldevo.sdk.model.json.JsonError

fun JsonValue.voucher(): Voucher {
    val createdAtString = getChild("createdAt").requireString()
    val createdAt = try {
        DateTimeParser().parseEpochMillis(createdAtString)
    } catch (e: Throwable) {
        throw JsonError(JsonErrorType.notFound, getPath(), "createdAt", createdAtString, e)
    }
    val expirationDateString = getChild("expirationDate").requireString()
    val expirationDate = try {
        DateTimeParser().parseEpochMillis(expirationDateString)
    } catch (e: Throwable) {
        throw JsonError(JsonErrorType.notFound, getPath(), "expirationDate", expirationDateString, e)
    }
    // Arguments must follow the Voucher constructor order. Label, userOrderId and tosUrl are read
    // leniently, while the other fields go through require calls, the status enum or the
    // calculator parser.
    return Voucher(
        getChild("label").stringOrNull(),
        getChild("code").requireString(),
        getChild("uref").requireString(),
        getChild("groupName").voucherGroupName,
        createdAt,
        expirationDate,
        getChild("minAmount").requireDouble(),
        getChild("minAmountInEur").requireDouble(),
        getChild("currency").requireString(),
        getChild("status").voucherStatus(),
        getChild("userOrderId").stringOrNull(),
        getChild("tosUrl").parseUrlValueOrNull(),
        getChild("calculator").calculator(),
    )
}

/**
 * Only JsonError is caught, so other exceptions still reach the caller.
 */
fun JsonValue.voucherOrNull(): Voucher? {
    return if (isNull()) return null
    else {
        try {
            voucher()
        } catch (e: JsonError) {
            Logger.logError(LogLevel.ERROR, e)
            null
        }
    }
}

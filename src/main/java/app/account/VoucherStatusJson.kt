/*
 * Returns the VoucherStatus whose value equals the JSON string; an unknown string such as
 * "refunded" throws a notFound JsonError.
 */
package app.account

import app.json.JsonErrorType
import app.json.JsonValue
import com.teldevo.sdk.model.json.JsonError

fun JsonValue.voucherStatus(): VoucherStatus {
    val string = requireString()
    return VoucherStatus.values().firstOrNull { it.value == string }
        ?: throw JsonError(JsonErrorType.notFound, getPath(), null, string)
}

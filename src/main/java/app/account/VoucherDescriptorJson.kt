/*
 * Parses a voucher code response. Unless parseApiStatus reports success, it throws a JsonError
 * carrying the "message" child. On success, "code" is required and "codeReferee" may be null.
 */
package app.account

import app.json.JsonErrorType
import app.json.JsonValue
import com.teldevo.sdk.model.json.JsonError

fun JsonValue.voucherDescriptor(): VoucherDescriptor {
    if (parseApiStatus(this).type != ResultStatus.SUCCESS) {
        throw JsonError(
            JsonErrorType.expectedString,
            getPath(),
            null,
            getChild("message").stringOrNull()
        )
    }
    return VoucherDescriptor(
        getChild("code").requireString(),
        getChild("codeReferee").stringOrNull()
    )
}

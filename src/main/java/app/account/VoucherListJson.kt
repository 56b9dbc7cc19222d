/*
 * Parses the response array into vouchers, dropping entries that are null or fail with a
 * JsonError. A present non-success status throws a JsonError carrying the "message" child.
 */
package app.account

import app.json.JsonErrorType
import app.json.JsonValue
import com.teldevo.sdk.model.json.JsonError

fun JsonValue.voucherList(): VoucherList {
    val status = parseApiStatusOrNull(this)
    return if (status == null || status.type == ResultStatus.SUCCESS) VoucherList(
        arrayOr().asList().mapNotNull { it.voucherOrNull() }
    )
    else throw JsonError(
        JsonErrorType.expectedString,
        getPath(),
        null,
        getChild("message").stringOrNull()
    )
}

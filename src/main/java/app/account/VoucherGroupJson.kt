/*
 * Builds a VoucherGroup, delegating nested fields to voucherGroupName, parseUrlValueOrNull and
 * calculator(). A present non-success status throws a JsonError carrying the "message" child
 * instead.
 */
package app.account

import app.data2.parseUrlValueOrNull
import app.json.JsonErrorType
import app.json.JsonValue
import com.teldevo.sdk.model.json.JsonError

/**
 * Passes minAmount through the group's calculator, so the result depends on the calculator variant
 * and need not equal minAmount.
 */
fun VoucherGroup.calculateMinAmount(): Double = calculator.calculateAmount(minAmount)

// The status is optional; only a present, non-success status is an error.
fun JsonValue.voucherGroup(): VoucherGroup {
    val status = parseApiStatusOrNull(this)
    if (status == null || status.type == ResultStatus.SUCCESS) {
        return VoucherGroup(
            getChild("groupName").voucherGroupName,
            getChild("minAmount").requireDouble(),
            getChild("currency").requireString(),
            getChild("tosUrl").parseUrlValueOrNull(),
            getChild("calculator").calculator(),
        )
    } else {
        throw JsonError(
            JsonErrorType.expectedString,
            getPath(),
            null,
            getChild("message").stringOrNull()
        )
    }
}

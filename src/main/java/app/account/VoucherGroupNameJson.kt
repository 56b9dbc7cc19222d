/*
 * Reads any JSON string as a VoucherGroupName, without checking it against the known names.
 */
package app.account

import app.json.JsonValue

val JsonValue.voucherGroupName: VoucherGroupName
    get() {
        val string = requireString()
        return VoucherGroupName(string)
    }

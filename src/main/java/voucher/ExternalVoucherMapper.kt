/*
 * Maps a voucher JSON response to a result holding its optional "code" string.
 */
package voucher

import app.json.JsonValue

fun JsonValue.mapToResult(): ExternalVoucherResult {
    val code = getChild("code").stringOrNull()

    return ExternalVoucherResult(code)
}

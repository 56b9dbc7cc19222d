/*
 * Holds a parsed API result status with an optional message and error code.
 */
package app.account

internal data class VoucherApiStatus(
    val type: ResultStatus,
    val message: String?,
    val errorCode: Int?,
)

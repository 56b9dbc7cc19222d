/*
 * Holds a voucher name, an eligibility value stored as Long, and an optional code, printed as
 * TblExternalVoucher.
 */
package app.database.queries

data class ExternalVoucherRecord (
    val voucherName: String,
    val voucherEligible: Long,
    val voucherCode: String?
) {
    override fun toString(): String =
        "TblExternalVoucher(voucherName=$voucherName, voucherEligible=$voucherEligible, voucherCode=$voucherCode)"
}

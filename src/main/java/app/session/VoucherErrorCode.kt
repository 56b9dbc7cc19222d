/*
 * Voucher failure codes as NamedIdentifier values; the companion holds seven predefined codes,
 * each wrapping its snake_case string, and other strings can still be wrapped through the public
 * constructor.
 */
package app.session

import app.sdk.NamedIdentifier

class VoucherErrorCode(value: String) : NamedIdentifier(value) {
    companion object {
        val notLoaded = VoucherErrorCode("not_loaded")
        val unauthorized = VoucherErrorCode("unauthorized")
        val unrecognized = VoucherErrorCode("unrecognized")
        val ineligible = VoucherErrorCode("ineligible")
        val noMoreVouchers = VoucherErrorCode("no_more_vouchers")
        val incorrectVoucher = VoucherErrorCode("incorrect_voucher")
        val voucherMismatch = VoucherErrorCode("voucher_mismatch")
    }
}

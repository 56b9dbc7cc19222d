/*
 * Maps a provider and voucher code to its gift link, or to null when the code is null. Each new
 * provider needs its own branch in getGiftUrl.
 */
package app.session

import app.data2.UrlString

object GiftUrlBuilder {
    private fun buildGiftUrl(voucherCode: String?): UrlString? {
        return when (voucherCode) {
            // The code is appended unescaped as a query parameter.
            null -> null
            else -> UrlString(value = "https://www.komoot.com/account/gift/?code=$voucherCode")
        }
    }

    fun getGiftUrl(voucherName: VoucherProvider, voucherCode: String?): UrlString? {
        return when (voucherName) {
            VoucherProvider.KOMOOT -> buildGiftUrl(voucherCode = voucherCode)
        }
    }
}

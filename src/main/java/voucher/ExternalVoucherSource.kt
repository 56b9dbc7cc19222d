package voucher

import responses.HttpClient

/**
 * Looks up an external voucher code on the account backend.
 */
interface ExternalVoucherSource {
    suspend fun fetchExternalVoucher(code: String, client: HttpClient): ExternalVoucherResult
}

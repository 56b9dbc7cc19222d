package app.account

import responses.HttpClient

/**
 * The account voucher endpoints the rewards list uses; VoucherApiDefault implements them.
 */
interface AccountService {
    suspend fun fetchVouchers(client: HttpClient): VoucherList

    suspend fun fetchRedeemCountries(client: HttpClient): List<Country>

    suspend fun createVoucher(group: VoucherGroupName, urefReferee: String?, client: HttpClient): VoucherDescriptor

    suspend fun fetchVoucherGroup(group: VoucherGroupName, client: HttpClient): VoucherGroup

    suspend fun redeemVoucher(input: VoucherRedeemInput, client: HttpClient)
}

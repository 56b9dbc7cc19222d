package app.account

import responses.HttpClient

/**
 * The account voucher endpoints the rewards list uses; VoucherApiDefault implements them.
 */
interface AccountService {
    suspend fun loadUser(client: HttpClient): VoucherList

    suspend fun refreshUser(client: HttpClient): List<Country>

    suspend fun updateName(group: VoucherGroupName, urefReferee: String?, client: HttpClient): VoucherDescriptor

    suspend fun updateSettings(group: VoucherGroupName, client: HttpClient): VoucherGroup

    suspend fun deleteAccount(input: VoucherRedeemInput, client: HttpClient)
}

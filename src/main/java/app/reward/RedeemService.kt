package app.reward

import app.data2.UrlString
import kotlinx.coroutines.flow.SharedFlow

/**
 * The rewards list of one user: its state, its updates and the actions on its vouchers.
 * RewardListRepositoryImpl implements it; RewardRepositoryFactory builds one per user.
 */
interface RedeemService {
    fun observeEvents(): SharedFlow<RewardListUpdate>

    fun getState(): RewardsState

    suspend fun refresh()

    suspend fun claimFromUrl(claimLink: UrlString)

    suspend fun submitPayoutDetails(voucherCode: String, orderId: String)

    suspend fun selectPaymentMethod(user: RewardListUser)

    suspend fun getUserInvite(): RewardListReferral

    suspend fun selectVoucher(voucherCode: String)

    suspend fun refreshOrders()
}

package app.reward

import app.account.AccountService
import app.account.VoucherApiDefault
import app.environment2.SessionEnvironmentProvider
import app.order.details.OrderDetailsApi
import app.order.details.OrderDetailsFetcher
import app.orders2.OrderListApi
import app.orders2.OrderListFetcher

class RewardRepositoryFactory(
    private val rewardsUser: RewardsUser,
    private val envHandle: SessionEnvironmentProvider
) {

    private var voucherApiFactory: () -> AccountService = { VoucherApiDefault() }
    private var orderListApiFactory: () -> OrderListApi = { OrderListFetcher() }
    private var orderDetailsApiFactory: () -> OrderDetailsApi = { OrderDetailsFetcher() }

    /**
     * Each call runs the three factories again, so every repository gets its own API instances.
     * All of them share rewardsUser and envHandle.
     */
    fun create(): RedeemService = RewardListRepositoryImpl(
        rewardsUser = rewardsUser,
        voucherApi = voucherApiFactory(),
        orderListApi = orderListApiFactory(),
        orderDetailsApi = orderDetailsApiFactory(),
        envHandle = envHandle
    )
}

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

    private var primaryFactory: () -> AccountService = { VoucherApiDefault() }
    private var secondaryFactory: () -> OrderListApi = { OrderListFetcher() }
    private var tertiaryFactory: () -> OrderDetailsApi = { OrderDetailsFetcher() }

    /**
     * Each call runs the three factories again, so every repository gets its own API instances.
     * All of them share rewardsUser and envHandle.
     */
    fun create(): RedeemService = RewardListRepositoryImpl(
        rewardsUser = rewardsUser,
        voucherApi = primaryFactory(),
        orderListApi = secondaryFactory(),
        orderDetailsApi = tertiaryFactory(),
        envHandle = envHandle
    )
}

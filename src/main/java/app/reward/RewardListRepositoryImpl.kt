/*
 * Keeps the reward list for the signed-in user and publishes each change to observers. Vouchers
 * come from AccountService, bookings from the order list and details APIs, and buildRewardState
 * joins them by attaching to each voucher the orders that could be redeemed against it. State
 * lives in an AtomicReference, and the mutating methods run under one Mutex. refresh must succeed
 * first: until it has, the state is None, so refreshOrders does nothing and the payout, payment
 * and voucher-selection methods throw. refreshOrders fills the order cache that every later
 * rebuild reads.
 */
package app.reward

import app.account.AccountService
import app.account.VoucherGroupName
import app.account.VoucherRedeemInput
import app.account.VoucherStatus
import app.data2.CalendarDate
import app.data2.UrlString
import app.data2.plusDays
import app.data2.toEpochDay
import app.data2.today
import app.environment2.SessionEnvironmentProvider
import app.environment2.hasAuthToken
import app.order.details.OrderDetails
import app.order.details.OrderDetailsApi
import app.orders2.OrderListApi
import app.reward.VoucherOrders.ExternalVoucherOrders
import app.reward.VoucherOrders.UserVoucherOrders
import com.teldevo.sdk.model.facade.rewardlist.RewardListError
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import order.OrderEventType

internal class RewardListRepositoryImpl(
    private val rewardsUser: RewardsUser,
    private val voucherApi: AccountService,
    private val orderListApi: OrderListApi,
    private val orderDetailsApi: OrderDetailsApi,
    private val envHandle: SessionEnvironmentProvider
) : RedeemService {

    /**
     * Kotlin's Mutex is not reentrant, so code holding it must never call refresh; claimFromUrl
     * and submitPayoutDetails call it only after their own locked section has ended.
     */
    private val mutex = Mutex()
    /**
     * With no replay or buffer, emit suspends until every current collector takes the update, and
     * an update emitted with no collector is lost; new observers should read getState first. Emits
     * happen while the mutex is held, so a slow collector also holds up the other methods.
     */
    private val eventFlow = MutableSharedFlow<RewardListUpdate>()
    /**
     * Stays None until the first refresh completes.
     */
    private val state = AtomicReference<RewardsState>(RewardsState.None)

    /**
     * List of redeemable orders. Updated on [refreshOrders].
     */
    private val orders = AtomicReference<List<OrderDetails>>(emptyList())

    override fun observeEvents(): SharedFlow<RewardListUpdate> = eventFlow.asSharedFlow()

    /**
     * Reads without the lock, so a caller can see a new state before its event has been emitted.
     */
    override fun getState(): RewardsState = state.get()

    /**
     * Throws NOT_LOADED with no auth token. It fetches vouchers and the referrer group on every
     * call, then rebuilds the state.
     */
    override suspend fun refresh() = mutex.withLock {
        if (!envHandle.state.hasAuthToken()) {
            throw RewardListError(LoadError.NOT_LOADED, "environment is not authenticated")
        }
        val voucherList = voucherApi.fetchVouchers(envHandle.session)
        val appReferrer = voucherApi.fetchVoucherGroup(VoucherGroupName.referrer, envHandle.session)
        val current = state.get()
        val previous = current as? RewardsState.Data
        // Countries are fetched only when the previous state has none (None or an empty list);
        // otherwise the cached list is reused.
        val countries = previous?.countries.orEmpty().ifEmpty { voucherApi.fetchRedeemCountries(envHandle.session) }
        // Carries over the user chosen through selectPaymentMethod, which submitPayoutDetails
        // needs.
        val user = previous?.user
        // Fetched vouchers start with no orders (buildRewardState fills them). The previous
        // state's referralItems are appended after them, which keeps entries added by
        // selectVoucher.
        val vouchers = voucherList.vouchers.map { UserVoucherOrders(it, emptyList()) } +
            current.referralItems
        val data = RewardsState.Data(rewardsUser.uref, user, appReferrer, vouchers, countries)
        val next = buildRewardState(data)
        // Only a state that differs from the current one is stored and emitted, so an unchanged
        // refresh stays silent.
        if (current != next) {
            state.set(next)
            eventFlow.emit(RewardListUpdate(next))
        }
    }

    /**
     * Needs an auth token. A link the parser rejects throws INVALID_DATA before any network call.
     */
    override suspend fun claimFromUrl(claimLink: UrlString) {
        if (!envHandle.state.hasAuthToken()) {
            throw RewardListError(LoadError.NOT_LOADED, "environment is not authenticated")
        }
        val claim = ReferralUrlParser.parseReferral(claimLink)
            ?: throw RewardListError(LoadError.INVALID_DATA, "urlString <$claimLink> is not claimable")
        val name = when (claim.referrerType) {
            // App referrals create a voucher in the referrer group and web referrals one in the
            // download group.
            ReferrerType.APP -> VoucherGroupName.referrer
            ReferrerType.WEB -> VoucherGroupName.download
        }
        voucherApi.createVoucher(name, claim.referrerUref, envHandle.session)
        // Runs outside any lock because refresh takes the mutex itself.
        refresh()
    }

    /**
     * Needs Data state, a voucher with this code, and an order with this booking id in that
     * voucher's computed order list. Each missing one throws INVALID_DATA.
     */
    override suspend fun submitPayoutDetails(voucherCode: String, orderId: String) {
        mutex.withLock {
            val data = state.get() as? RewardsState.Data
                ?: throw RewardListError(LoadError.INVALID_DATA, "Reward list has no data")
            val voucherOrders = data.vouchers.firstOrNull { it.voucherCode == voucherCode }
                ?: throw RewardListError(LoadError.INVALID_DATA, "Voucher not found")
            val orderForId = voucherOrders.orders.firstOrNull { it.providerBookingId == orderId }
                ?: throw RewardListError(LoadError.INVALID_DATA, "Order not found")
            // Requires a user already set in the state; without one the payout fails before any
            // field check. The set user's (the form's) fields come first; the order's guest fills
            // those it leaves null.
            val userForId = data.user?.let { it.merge(orderForId.orderUser) }
                ?: throw RewardListError(LoadError.INVALID_USER_DATA, "User data is null")
            // Every field must be non-null and non-empty. They are checked in the order written,
            // and the first gap throws INVALID_USER_DATA. iban can only come from the selected
            // user, since buildRewardState always gives an order's guest a null iban.
            val input = VoucherRedeemInput(
                code = voucherOrders.voucherCode,
                providerBookingId = orderForId.providerBookingId,
                email = userForId.email?.takeUnless { it.isEmpty() }
                    ?: throw RewardListError(LoadError.INVALID_USER_DATA, "email is null"),
                firstName = userForId.firstName?.takeUnless { it.isEmpty() }
                    ?: throw RewardListError(LoadError.INVALID_USER_DATA, "firstName is null"),
                lastName = userForId.lastName?.takeUnless { it.isEmpty() }
                    ?: throw RewardListError(LoadError.INVALID_USER_DATA, "lastName is null"),
                address = userForId.address?.takeUnless { it.isEmpty() }
                    ?: throw RewardListError(LoadError.INVALID_USER_DATA, "address is null"),
                zipCode = userForId.zipCode?.takeUnless { it.isEmpty() }
                    ?: throw RewardListError(LoadError.INVALID_USER_DATA, "zipCode is null"),
                city = userForId.city?.takeUnless { it.isEmpty() }
                    ?: throw RewardListError(LoadError.INVALID_USER_DATA, "city is null"),
                country = userForId.country?.takeUnless { it.isEmpty() }
                    ?: throw RewardListError(LoadError.INVALID_USER_DATA, "country is null"),
                iban = userForId.iban?.takeUnless { it.isEmpty() }
                    ?: throw RewardListError(LoadError.INVALID_USER_DATA, "iban is null"),
            )
            voucherApi.redeemVoucher(input, envHandle.session)
        }
        // Called after the lock is released, because the mutex is not reentrant; it reloads
        // vouchers so the redeemed voucher's new status appears.
        refresh()
    }

    /**
     * Only stores the user and emits; orders are not rebuilt. The same user again causes no event.
     * This user takes priority over an order's guest data in submitPayoutDetails.
     */
    override suspend fun selectPaymentMethod(user: RewardListUser) = mutex.withLock {
        val data = state.get() as? RewardsState.Data
            ?: throw RewardListError(LoadError.INVALID_DATA, "No reward list data available")
        if (data.user != user) {
            state.set(data.copy(user = user))
            val newState = state.get()
            eventFlow.emit(RewardListUpdate(newState))
        }
    }

    /**
     * Built purely from the user's uref with no network call; the coroutineScope wraps nothing
     * that suspends.
     */
    override suspend fun getUserInvite(): RewardListReferral = coroutineScope {
        RewardListReferral(
            channel = "User_invite",
            campaign = VOUCHERS_USER_INVITE,
            deeplink = ReferralLinkBuilder.build(rewardsUser.uref, ReferrerType.APP),
            referrerType = ReferrerType.APP.value,
            referrerUref = rewardsUser.uref,
        )
    }

    /**
     * None throws NOT_FOUND. With Data, the code either adds an external voucher or retargets the
     * last referral; if the last referral already has this code, nothing changes and nothing is
     * emitted.
     */
    override suspend fun selectVoucher(voucherCode: String): Unit = mutex.withLock {
        when (val s = state.get()) {
            is RewardsState.None ->
                throw RewardListError(LoadError.NOT_FOUND)
            is RewardsState.Data -> {
                val referrals = s.referralItems
                when {
                    // No referral yet: an external voucher with no orders is appended, and
                    // buildRewardState gives it every order not yet linked to a voucher.
                    referrals.isEmpty() -> {
                        val item = ExternalVoucherOrders(voucherCode, emptyList())
                        val newState =
                            buildRewardState(s.copy(vouchers = s.vouchers + listOf(item)))
                        state.set(newState)
                        eventFlow.emit(RewardListUpdate(newState))
                    }
                    // The vouchers list is rebuilt as rewardItems plus only the last referral
                    // under the new code, so any earlier referral entries are dropped.
                    referrals.last().voucherCode != voucherCode -> {
                        val item = referrals.last().copy(voucherCode = voucherCode)
                        val newState = buildRewardState(
                            s.copy(vouchers = s.rewardItems + listOf(item))
                        )
                        state.set(newState)
                        eventFlow.emit(RewardListUpdate(newState))
                    }
                }
            }
        }
    }

    /**
     * Needs an auth token. When the state is not Data, it does nothing and leaves the order cache
     * as it is.
     */
    override suspend fun refreshOrders() = coroutineScope {
        mutex.withLock {
            if (!envHandle.state.hasAuthToken()) {
                throw RewardListError(LoadError.NOT_LOADED, "environment is not authenticated")
            }
            val voucherState = state.get()
            if (voucherState is RewardsState.Data) {
                val vouchers = voucherState.readyForRedemption
                val millisInDay = 86_400_000
                // Start of the day 180 days ago, in epoch milliseconds.
                val legacyDate = millisInDay * CalendarDate.today().plusDays(-180).toEpochDay()
                // Creation time of the oldest voucher ready for redemption, or the 180-day mark
                // when none is ready.
                val oldestOrder =
                    vouchers.minOfOrNull { it.voucher.createdAtInMs } ?: legacyDate

                // Booking ids already attached to a voucher; those orders are not fetched again.
                val linkedBookingIds = voucherState.rewardItems
                    .mapNotNull { it.voucher.userProviderBookingId }
                    .toSet()
                // Orders checked in no later than both the oldest voucher and 180 days ago are skipped
                val orderIds = orderListApi
                    .fetchOrders(envHandle.session).items
                    .filter {
                        // An order is kept if its check-in is after either bound, so the earlier
                        // bound wins. Example: oldest voucher 30 days old. A check-in 100 days ago
                        // is not on or before the 180-day mark, so it is kept. A check-in 200 days
                        // ago is on or before both bounds, so it is dropped.
                        it.status == OrderEventType.BOOKING_CONFIRMED &&
                            it.providerBookingId !in linkedBookingIds &&
                            !(it.checkIn.toEpochDay() * millisInDay <= oldestOrder &&
                                it.checkIn.toEpochDay() * millisInDay <= legacyDate)
                    }
                    .sortedWith { a, b ->
                        compareValues(b.checkIn, a.checkIn)
                    }
                    .map { it.orderId }
                // Details are fetched in parallel, newest check-in first. Any failure cancels the
                // other fetches and propagates, leaving the cache unchanged.
                val orderDetails = orderIds.map {
                    async { orderDetailsApi.fetchOrderDetails(rewardsUser.uref, it, envHandle.session) }
                }.awaitAll()
                // The cache is replaced even when the rebuilt state turns out equal, and every
                // later buildRewardState reads it.
                this@RewardListRepositoryImpl.orders.set(orderDetails)

                val newState = buildRewardState(voucherState)
                if (voucherState != newState) {
                    state.set(newState)
                    eventFlow.emit(RewardListUpdate(newState))
                }
            }
        }
    }

    /**
     * Build state from this repository.
     * @param state initial state for combining with data from this repository.
     */
    private fun buildRewardState(state: RewardsState.Data): RewardsState {
        // The order cache, which stays empty until refreshOrders has run.
        val orders = this.orders.get()
        // Booking ids already used by a voucher; such orders are never offered again.
        val vouchersToRedeem = state.rewardItems
            .map { it.voucher.userProviderBookingId }.toSet()
        val vouchers = state.vouchers.map { item ->
            val ordersToRedeem = mutableListOf<RewardListOrder>()
            for (order in orders) {
                if (item is UserVoucherOrders) {
                    val voucher = item.voucher
                    // Only a ready user voucher that is not yet tied to a booking gets candidate
                    // orders.
                    if (voucher.status == VoucherStatus.READY_FOR_REDEMPTION &&
                        voucher.userProviderBookingId == null
                    ) {
                        val price = order.priceDetails.travelPrice.price?.rawInEur

                        // An order qualifies when it is confirmed, created after the voucher, and
                        // priced in EUR at or above the voucher minimum. Example: minimum 50,
                        // price 49.99, not offered; a null price is never offered.
                        if (order.status == OrderEventType.BOOKING_CONFIRMED &&
                            order.createdAtInMs > voucher.createdAtInMs &&
                            price != null && price >= voucher.minAmountInEur &&
                            order.providerBookingId !in vouchersToRedeem
                        ) {
                            // Guest data pre-fills the payout form, and iban is always left null.
                            ordersToRedeem.add(
                                RewardListOrder(
                                    order.providerBookingId,
                                    order.priceDetails.travelPrice,
                                    RewardListUser(
                                        email = order.guestData.email,
                                        firstName = order.guestData.firstName,
                                        lastName = order.guestData.lastName,
                                        address = order.guestData.address,
                                        zipCode = order.guestData.zip,
                                        city = order.guestData.city,
                                        country = order.guestData.country,
                                        iban = null
                                    )
                                )
                            )
                        }
                    }
                } else if (item is ExternalVoucherOrders &&
                    order.providerBookingId !in vouchersToRedeem) {
                    // External vouchers get every unlinked order, with no status, date or price
                    // check.
                    ordersToRedeem.add(
                        RewardListOrder(
                            order.providerBookingId,
                            order.priceDetails.travelPrice,
                            RewardListUser(
                                email = order.guestData.email,
                                firstName = order.guestData.firstName,
                                lastName = order.guestData.lastName,
                                address = order.guestData.address,
                                zipCode = order.guestData.zip,
                                city = order.guestData.city,
                                country = order.guestData.country,
                                iban = null
                            )
                        )
                    )
                }
            }

            // Each rebuild replaces every voucher's orders; earlier lists are not merged in.
            when (item) {
                is UserVoucherOrders -> item.copy(orders = ordersToRedeem)
                is ExternalVoucherOrders -> item.copy(orders = ordersToRedeem)
            }
        }

        return state.copy(vouchers = vouchers)
    }

    companion object {
        /**
         * Campaign label sent with user invites.
         */
        private const val VOUCHERS_USER_INVITE = "vouchers_user_invite"
    }
}

package app.data

import app.booking.error.BookingErrorCode
import app.booking.error.matchesErrorCode
import app.environment2.SessionEnvironmentProvider
import app.environment2.hasAuthToken
import app.load.LoadSource
import com.teldevo.sdk.model.error.ModelError
import com.teldevo.sdk.model.facade.fortune.FortuneError
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import responses.ModelErrorType
import responses.matchesSessionError

/**
 * Holds the voucher state. fetchData must load a state before pickVoucher can pick a voucher, and
 * pickVoucher can pick only once per loaded state.
 */
class FortuneVoucherRepository(
        private val parameterObject: EmptyParcelable,
        private val envHandle: SessionEnvironmentProvider,
        private val fortuneVoucherApi: LoadSource
) : DataSource {
    /**
     * Has no replay, so late subscribers miss earlier changes and should read voucherState for the
     * latest value.
     */
    private val updates: MutableSharedFlow<FortuneSuccess> = MutableSharedFlow()

    // Serializes loading and picking so the state is only changed by one call at a time
    private val mutex: Mutex = Mutex()

    /**
     * Written only under the mutex but read through voucherState without it, so a volatile write
     * is needed for other threads to see it.
     */
    @Volatile
    private var latestState: VoucherState = VoucherState.Idle

    override val state: SharedFlow<FortuneOutcome>
        get() = updates.asSharedFlow()

    override val voucherState: VoucherState
        get() = latestState

    /**
     * Picks the second voucher. Throws VOUCHERS_MISSING before fetchData has loaded, and
     * ALREADY_PICKED if a voucher is already picked.
     */
    override suspend fun pickVoucher() = mutex.withLock {
        if (envHandle.state.hasAuthToken()) {
            val currentState = latestState as? VoucherState.Loaded
                    ?: throw FortuneError(FortuneState.VOUCHERS_MISSING)

            if (currentState.pickedVoucher != null) {
                throw FortuneError(FortuneState.ALREADY_PICKED)
            }

            try {
                val voucher = fortuneVoucherApi.loadSecond(envHandle.session)

                // The state is set before emitting, so a subscriber reading voucherState sees the
                // picked voucher.
                latestState = currentState.copy(pickedVoucher = voucher)
                updates.emit(FortuneSuccess(latestState))
            } catch (error: ModelError) {
                when {
                    // This server error means a voucher was already picked, so it is reported the
                    // same way as the local check.
                    error.matchesErrorCode(BookingErrorCode.voucherAlreadyPicked) -> {
                        throw FortuneError(FortuneState.ALREADY_PICKED, cause = error)
                    }

                    // Any other ModelError is rethrown unchanged.
                    error.matchesSessionError(ModelErrorType.serverInvalidJson) -> {
                        throw FortuneError(FortuneState.NOT_LOADED, cause = error)
                    }

                    else -> throw error
                }
            }
        } else {
            throw FortuneError(FortuneState.NOT_LOADED)
        }
    }

    override suspend fun fetchData(): Unit = mutex.withLock {
        if (envHandle.state.hasAuthToken()) {
            // Skips the load when already loaded, so repeated calls keep a picked voucher instead
            // of resetting it.
            if (latestState !is VoucherState.Loaded) {

                try {
                    val voucher = fortuneVoucherApi.loadFirst(envHandle.session)

                    // A fresh load always starts with no picked voucher.
                    latestState = VoucherState.Loaded(voucher, null)
                    updates.emit(FortuneSuccess(latestState))
                } catch (error: ModelError) {
                    when {
                        error.matchesSessionError(ModelErrorType.serverInvalidJson) -> {
                            throw FortuneError(FortuneState.NOT_LOADED, cause = error)
                        }

                        else -> throw error
                    }
                }
            }
        } else {
            throw FortuneError(FortuneState.NOT_LOADED)
        }
    }
}

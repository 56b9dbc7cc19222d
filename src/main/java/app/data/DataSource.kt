package app.data

import kotlinx.coroutines.flow.SharedFlow

/**
 * fetchData and pickVoucher are suspend functions; state emits each change of the voucher state and
 * voucherState is the latest one.
 */
interface DataSource {
    suspend fun fetchData()

    val voucherState: VoucherState

    val state: SharedFlow<FortuneOutcome>

    suspend fun pickVoucher()
}

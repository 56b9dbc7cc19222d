/*
 * Stores one voucher row per provider in the app database, keyed by the provider's value string,
 * and turns rows back into Data states. The URL is never stored; it is rebuilt from the code each
 * time a row is read.
 */
package app.session

import app.database.queries.AppDatabase
import app.database.queries.ExternalVoucherRecord

class LocalVoucherDataSource(
    private val database: AppDatabase
) : RemoteRepository {
    override suspend fun fetchRemote(voucherName: VoucherProvider): VoucherState.Data? {
        return database.externalVoucherQueries.get(id = voucherName.value)
            .executeAsOneOrNull()?.toVoucherState()
    }

    override suspend fun saveRemote(state: VoucherState.Data) {
        database.externalVoucherQueries.insertVoucher(
            voucherName = state.voucherName.value,
            voucherEligible = if (state.eligible) 1L else 0L,
            voucherCode = state.voucherCode,
        )
    }

    private fun ExternalVoucherRecord.toVoucherState(): VoucherState.Data? {
        // A name that matches no provider gives null. That row then reads as if nothing were
        // stored, so refresh falls back to the initial state.
        val name = VoucherProvider.fromValue(voucherName)
        // Only a stored 1 counts as eligible, and any other number reads as false.
        val eligible = voucherEligible.toInt() == 1
        return if (name?.value == null) null else when (voucherCode) {
            null -> VoucherState.Data(voucherName = name, eligible = eligible, voucherCode = null, voucherUrl = null)
            else ->
                VoucherState.Data(
                    voucherName = name,
                    eligible = eligible,
                    voucherCode = voucherCode,
                    voucherUrl = GiftUrlBuilder.getGiftUrl(
                        voucherName = name,
                        voucherCode = voucherCode
                    )
                )
        }
    }
}

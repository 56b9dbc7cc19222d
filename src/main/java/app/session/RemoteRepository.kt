package app.session

/**
 * Both methods are Kotlin suspend functions.
 */
interface RemoteRepository {
    suspend fun fetchRemote(voucherName: VoucherProvider): VoucherState.Data?
    suspend fun saveRemote(state: VoucherState.Data)
}

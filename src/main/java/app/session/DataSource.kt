package app.session

import app.data2.UrlString
import kotlinx.coroutines.flow.SharedFlow

/**
 * The suspend methods run under the source's lock; the state is read from [repository].
 */
interface DataSource {
    val repository: VoucherState

    fun observeState(): SharedFlow<ExternalVoucherChangeEvent>

    suspend fun submit(url: UrlString)

    suspend fun clearCache()

    suspend fun refresh()

    suspend fun sync()
}

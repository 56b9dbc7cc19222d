package app.referrer

import app.account.AccountService
import app.account.VoucherGroupName
import app.environment2.SessionEnvironmentProvider
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.MutableSharedFlow

class AppReferrerRepository(
    private val voucherApi: AccountService,
    private val envHandle: SessionEnvironmentProvider,
) : AppReferrerInfoProvider {

    /**
     * No replay or buffer: an event emitted while nothing is collecting is dropped, and late
     * collectors must read state.
     */
    private val events = MutableSharedFlow<ReferrerEvent>()

    private val latestReferrer = AtomicReference<AppReferrerInfo>(AppReferrerInfo.None)

    override val state: AppReferrerInfo get() = latestReferrer.get()

    // Fetches the referrer and emits a change event only when it differs from the stored one.
    override suspend fun collectReferrer() {
        // If fetchVoucherGroup throws, nothing is stored or emitted, and the previous referrer stays.
        val appReferrerInfo = AppReferrerInfo.Data(
            voucherApi.fetchVoucherGroup(VoucherGroupName.referrer, envHandle.session)
        )
        if (latestReferrer.get() == appReferrerInfo) {
            return
        }
        // Stored before emitting, so collectors reading state see the new value.
        latestReferrer.set(appReferrerInfo)
        events.emit(AppReferrerInfoChangeEvent(appReferrerInfo))
    }
}

package app.banner

import app.data2.UrlString
import app.errors2.HtgErrorUtils
import app.session.DataSource
import app.session.ExternalVoucherChangeEvent
import app.session.VoucherProvider
import app.session.VoucherState
import com.teldevo.logging.AppErrorCategory
import com.teldevo.sdk.model.error.ModelError
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge

/**
 * ModelError from the facade is logged and swallowed. Calls made before initFacade do nothing,
 * except those that go through requireFacade.
 */
class AssignedVoucherRepository(
        private val sdkExternalVoucherFacadeFactory: ExternalVoucherFacadeFactory,
    ) {
        private val facadeState = MutableStateFlow<DataSource?>(null)
        private var facade: DataSource?
            get() = facadeState.value
            set(value) { facadeState.value = value }
        private var voucherProvider: VoucherProvider? = null

        private suspend fun initializeFacadeInternal() {
            try {
                facade?.refresh()
            } catch (e: ModelError) {
                HtgErrorUtils.logThrowable(e, AppErrorCategory.sdk)
            }
        }

        /**
         * Throws IllegalStateException, which the ModelError handlers below do not catch.
         */
        private fun requireFacade(): DataSource =
            facade ?: error("ExternalVoucherFacade not initialized. Call initFacade() first.")

        data class AssignedVoucherResult(
            val isVoucherAssigned: Boolean,
            val voucherUrl: String?,
        )

        suspend fun fetchAssignedVoucher(): AssignedVoucherResult =
            try {
                facade?.sync()
                // If facade is still null, sync is skipped and this line throws.
                val voucherState = requireFacade().repository

                // A voucher is assigned when sync and the read did not throw and the state is
                // VoucherState.Data. voucherUrl is null unless the state is VoucherState.Data.
                AssignedVoucherResult(
                    isVoucherAssigned = voucherState is VoucherState.Data,
                    voucherUrl = (voucherState as? VoucherState.Data)?.voucherUrl?.value,
                )
            } catch (e: ModelError) {
                HtgErrorUtils.logThrowable(e, AppErrorCategory.sdk)
                AssignedVoucherResult(false, null)
            }

        suspend fun resetVoucher() {
            try {
                facade?.clearCache()
            } catch (e: ModelError) {
                HtgErrorUtils.logThrowable(e, AppErrorCategory.sdk)
            }
        }

        @OptIn(ExperimentalCoroutinesApi::class)
        fun observeVoucherState(): Flow<VoucherState> =
            // Follows the facade that initFacade or refreshFacade puts in place; each one's repository is
            // read when it comes.
            facadeState.filterNotNull().flatMapLatest { facade ->
                merge(
                    facade.observeState().mapNotNull { (it as? ExternalVoucherChangeEvent)?.externalVoucher },
                    flowOf(facade.repository),
                )
            }

        suspend fun initFacade(externalVoucherName: VoucherProvider) {
            // Only the first provider sticks. Later calls with a different name are ignored.
            if (facade != null) return
            // Assigned before the refresh, so a failed refresh still leaves the facade set, and
            // later calls return without retrying.
            facade = sdkExternalVoucherFacadeFactory.createFacade(externalVoucherName)
            voucherProvider = externalVoucherName
            initializeFacadeInternal()
        }

        /**
         * Replaces the facade by one on the environment's current session (a sign-in gives a new one),
         * for the provider set up first; it reloads the stored voucher. Does nothing before initFacade.
         */
        suspend fun refreshFacade() {
            val name = voucherProvider ?: return
            facade = sdkExternalVoucherFacadeFactory.createFacade(name)
            initializeFacadeInternal()
        }

        suspend fun assignVoucher(claimLink: UrlString) {
            try {
                facade?.submit(claimLink)
            } catch (e: ModelError) {
                HtgErrorUtils.logThrowable(e, AppErrorCategory.sdk)
            }
        }
    }

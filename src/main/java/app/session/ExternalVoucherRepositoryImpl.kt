/*
 * Keeps the in-memory state of one configured voucher, loads it from and saves it to the local
 * store, and publishes each change as an event. refresh must run before the other mutations,
 * because sync, submit and clearCache throw until the state is Data. submit marks the voucher
 * eligible after checking that a link names the configured provider. sync then fetches the code if
 * it is missing and builds the gift URL, and clearCache resets eligibility. Every mutating method
 * holds the same mutex, so these steps never interleave.
 */
package app.session

import app.data2.UrlString
import app.environment2.SessionEnvironmentProvider
import app.environment2.hasAuthToken
import app.util.atomic.getValue
import app.util.atomic.setValue
import com.teldevo.sdk.model.facade.externalvoucher.ExternalVoucherError
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.sync.Mutex
import voucher.ExternalVoucherSource
import java.util.concurrent.atomic.AtomicReference

internal class ExternalVoucherRepositoryImpl(
    private val externalVoucherApi: ExternalVoucherSource,
    private val envHandle: SessionEnvironmentProvider,
    private val config: ExternalVoucherConfig,
    private val repo: RemoteRepository
) : DataSource {

    /**
     * Has no replay, so collectors see only changes emitted after they subscribe, and emit
     * suspends until current subscribers take the event.
     */
    private val stateFlow = MutableSharedFlow<ExternalVoucherChangeEvent>()
    /**
     * Starts at None. The repository getter reads it without the mutex.
     */
    private val state = AtomicReference<VoucherState>(VoucherState.None)
    private val mutex = Mutex()

    private fun createInitialState(): VoucherState.Data {
        return VoucherState.Data(
            voucherName = config.externalVoucherName,
            eligible = false,
            voucherCode = null,
            voucherUrl = null,
        )
    }

    /**
     * Compares by equality, so writing an equal Data value emits nothing. The state is set before
     * the event, so a collector that reads repository sees the new value.
     */
    private suspend fun updateState(final: VoucherState) {
        if (state.getValue() != final) {
            state.setValue(final)
            stateFlow.emit(ExternalVoucherChangeEvent(externalVoucher = final))
        }
    }

    /**
     * Falls back to a not-eligible Data with no code when nothing is stored, so a refresh that
     * does not throw always leaves the state as Data.
     */
    override suspend fun refresh() {
        mutex.lock()
        try {
            updateState(repo.fetchRemote(voucherName = config.externalVoucherName) ?: createInitialState())
        } finally {
            mutex.unlock()
        }
    }

    override fun observeState(): SharedFlow<ExternalVoucherChangeEvent> {
        return stateFlow.asSharedFlow()
    }

    override val repository: VoucherState
        get() = state.get()

    /**
     * Needs an auth token and an eligible Data state. It throws incorrectVoucher when not
     * eligible, and ineligible when the state is still None.
     */
    override suspend fun sync() {
        mutex.lock()
        try {
            if (envHandle.state.hasAuthToken()) {
                val proposal = when (val value = state.getValue()) {
                    is VoucherState.Data -> when {
                        // Reuses a code that is already held and calls the remote API only while
                        // the code is null.
                        value.eligible -> value.copy(voucherCode = value.voucherCode ?: run {
                            externalVoucherApi.fetchExternalVoucher(
                                code = config.externalVoucherName.value,
                                client = envHandle.session,
                            ).voucherCode
                        })

                        else -> throw ExternalVoucherError(
                            subcategory = VoucherErrorCode.incorrectVoucher
                        )
                    }

                    else -> throw ExternalVoucherError(
                        subcategory = VoucherErrorCode.ineligible,
                        message = "Call load() first",
                    )
                }
                // The remote response may carry no code. That is reported as notLoaded, and
                // neither the state nor the store is touched.
                if (proposal.voucherCode == null) {
                    throw ExternalVoucherError(subcategory = VoucherErrorCode.notLoaded)
                }
                // For the single provider, a non-null code always yields a non-null URL.
                val final = proposal.copy(
                    voucherUrl = GiftUrlBuilder.getGiftUrl(
                        voucherName = config.externalVoucherName,
                        voucherCode = proposal.voucherCode,
                    )
                )
                // Saves before updating memory, so if the save throws, the state and observers
                // stay unchanged.
                repo.saveRemote(final)
                updateState(final)
            } else {
                throw ExternalVoucherError(
                    subcategory = VoucherErrorCode.unauthorized,
                    message = "environment is not authenticated"
                )
            }
        } finally {
            mutex.unlock()
        }
    }

    /**
     * Marks the voucher eligible only when the link parses to the configured provider. On an
     * already eligible voucher it returns without saving or emitting.
     */
    override suspend fun submit(url: UrlString) {
        mutex.lock()
        try {
            val value = state.getValue()
            if (value !is VoucherState.Data) {
                throw ExternalVoucherError(
                    subcategory = VoucherErrorCode.ineligible,
                    message = "Call load() first",
                )

            }
            // A link that yields no provider name is rejected, with the link text as the error
            // message.
            val voucherName = ExternalVoucherParser
                .parseVoucherName(urlString = url)
                ?: throw ExternalVoucherError(subcategory = VoucherErrorCode.unauthorized, message = url.value)
            // A valid link for a different provider is refused, and the message names both
            // providers.
            if (voucherName != config.externalVoucherName) {
                throw ExternalVoucherError(
                    subcategory = VoucherErrorCode.voucherMismatch,
                    message = "Expected ${config.externalVoucherName.value}, discovered ${voucherName.value}",
                )
            }
            if (value.eligible) {
                return
            }
            val final = value.copy(eligible = true)
            repo.saveRemote(final)
            updateState(final)
        } finally {
            mutex.unlock()
        }
    }

    /**
     * Resets an eligible voucher to not eligible and drops its code and URL. A voucher that is
     * already not eligible is left alone, with no save and no event.
     */
    override suspend fun clearCache() {
        mutex.lock()
        try {
            val value = state.getValue()
            if (value !is VoucherState.Data) {
                throw ExternalVoucherError(
                    subcategory = VoucherErrorCode.ineligible,
                    message = "Call load() first",
                );
            }
            if (value.eligible) {
                val final = value.copy(eligible = false, voucherCode = null, voucherUrl = null)
                repo.saveRemote(final)
                updateState(final)
            }
        } finally {
            mutex.unlock()
        }
    }
}

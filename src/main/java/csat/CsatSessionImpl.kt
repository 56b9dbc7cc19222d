/*
 * Runs one survey session. load() uses the stored last-use time to decide whether the survey is
 * offered; rate() and submit() record the answer, and complete() closes it. Each state change that
 * differs from the current one is published to observers. The timestamp is stored when the survey
 * ends, which starts the next silent period.
 */
package csat

import atomic.value
import com.teldevo.sdk.model.facade.csat.CsatError
import app.environment2.SessionEnvironmentProvider
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.data2.UrlString
import app.time.Clock

class CsatSessionImpl(
    private val config: CsatConfig,
    private val envHandle: SessionEnvironmentProvider,
    private val repo: CsatStore
) : CsatFacade {
    /**
     * With no replay, only collectors already active see an event, and emit() waits until they
     * have received it.
     */
    private val events = MutableSharedFlow<CsatChangedEvent>()

    /**
     * Starts as CsatState.None, so every call except load() throws notLoaded until load() has run.
     */
    private val state = AtomicReference<CsatState>(CsatState.None)

    private val mutex = Mutex()

    private val storageKey = "app_1717761717973"

    /**
     * Returns null when remote settings hold no value under storageKey.
     */
    private fun loadStoredSession(): UrlString? {
        return envHandle.state.settings.remoteSettings.values[storageKey]?.let { UrlString(it) }
    }

    private fun requireLoadedState(): CsatState.Data {
        // Any state other than CsatState.Data fails here, including CsatState.NotAvailable after
        // complete().
        return state.value.let { it as? CsatState.Data }?.deepCopy()
            ?: throw CsatError(
                CsatErrorCode.notLoaded(),
                "Call load() first",
            )
    }

    private suspend fun updateState(newState: CsatState) {
        // Equal states are skipped, so observers are not told about a change that did not happen.
        if (state.value == newState)
            return

        state.value = newState
        events.emit(CsatChangedEvent(newState))
    }

    private suspend fun storeTimestamp() {
        repo.saveTimestamp(config.csatId, Clock.now())
    }

    override fun observe(): SharedFlow<CsatChangedEvent> = events.asSharedFlow()

    override suspend fun load(): Unit = mutex.withLock {
        val lastUsedMillis = repo.loadTimestamp(config.csatId)
        // Still within the silent period since the last use
        if (!lastUsedMillis.isOlderThanDays(Clock.now())) {
            updateState(CsatState.NotAvailable)
            return
        }

        val loadedState = CsatState.Data(
            config.csatId,
            CsatRating(config.csatRatingMax, null, ),
            mutableListOf(),
            contactUrlString =  loadStoredSession(),
            isComplete = false
        )
        updateState(loadedState)
    }

    fun Long.isOlderThanDays(now: Long): Boolean {
        // With csatSilentDayCount 30 the limit is 30 × 86,400,000 = 2,592,000,000 ms. A timestamp
        // exactly that old does not count as older.
        return (now - this) > config.csatSilentDayCount * (24 * 60 * 60 * 1000L)
    }

    override suspend fun submit(influences: List<CsatCriterion>) {
        val loadedState = requireLoadedState()

        // Influences can only be submitted after a rating that left the survey open.
        if (loadedState.rating.value == null) {
            throw CsatError(
                CsatErrorCode.noRating(),
                "Call rate(Int) first",
            )
        }

        if (loadedState.isComplete) {
            throw CsatError(
                CsatErrorCode.alreadyCompleted(),
                "Csat was already completed",
            )
        }

        updateState(loadedState.copy(submittedInfluences = influences, isComplete = true))
        storeTimestamp()
    }

    override suspend fun complete() {
        val loadedState = requireLoadedState()

        // NotAvailable is set even if the survey was already complete.
        updateState(CsatState.NotAvailable)

        // A completed survey already stored its timestamp when it was rated low or submitted, so
        // it is not stored again.
        if (loadedState.isComplete)
            return

        storeTimestamp()
    }

    override fun getState(): CsatState = state.get()

    override suspend fun rate(value: Int) {
        val loadedState = requireLoadedState()

        if (loadedState.isComplete) {
            throw CsatError(
                CsatErrorCode.alreadyCompleted(),
                "Csat was already completed",
            )
        }

        // Both ends are inclusive, so with a maximum of 5, values 0 through 5 pass.
        if (value !in 0..config.csatRatingMax) {
            throw CsatError(
                CsatErrorCode.ratingOutOfRange(),
                "Value should fit in range of 0...${config.csatRatingMax}",
            )
        }

        // With csatRatingMinForInfluence 3, a rating of 2 ends the survey at once and stores the
        // timestamp. A rating of 3 leaves it open for submit().
        val isComplete = value < config.csatRatingMinForInfluence
        if (isComplete) {
            storeTimestamp()
        }

        updateState(loadedState.copy(rating = loadedState.rating.copy(value = value), isComplete = isComplete))
    }
}

package csat

import kotlinx.coroutines.flow.SharedFlow

/**
 * One CSAT survey as the screens see it: load it, rate it, submit the influences and complete it,
 * and observe each change of its state.
 */
interface CsatFacade {

    fun observe(): SharedFlow<CsatChangedEvent>

    suspend fun load()

    suspend fun submit(influences: List<CsatCriterion>)

    suspend fun complete()

    fun getState(): CsatState

    suspend fun rate(value: Int)
}

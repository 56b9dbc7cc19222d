package csat

/**
 * Keeps, per survey id, the time a survey was last used, in milliseconds since the epoch.
 */
interface CsatStore {

    suspend fun loadTimestamp(csatId: String): Long

    suspend fun saveTimestamp(csatId: String, lastUsedMillis: Long)
}

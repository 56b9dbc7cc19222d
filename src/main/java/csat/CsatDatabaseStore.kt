/*
 * Reads and writes one last-used timestamp per survey id in the app database. Any Exception from a
 * query becomes a CsatError with a load-specific or save-specific code, keeping the original as
 * the cause.
 */
package csat

import com.teldevo.sdk.model.facade.csat.CsatError
import app.database.queries.AppDatabase

class CsatDatabaseStore(private val database: AppDatabase) : CsatStore {

    override suspend fun loadTimestamp(csatId: String): Long {
        // Failures thrown as Exception are wrapped as repositoryGetFailed, keeping the original as
        // cause.
        val record = try {
            database.csatQueries.get(csatId).executeAsOneOrNull()
        } catch (e: Exception) {
            throw CsatError(
                CsatErrorCode.repositoryGetFailed(),
                cause = e,
            )
        }
        // An id with no stored row reads as 0 instead of failing, so a first session is measured
        // from that zero.
        return record?.lastUsedMillis ?: 0
    }

    override suspend fun saveTimestamp(csatId: String, lastUsedMillis: Long) {
        try {
            database.csatQueries.insertCsat(
                csatId,
                lastUsedMillis,
            )
        } catch (e: Exception) {
            throw CsatError(
                CsatErrorCode.repositorySaveFailed(),
                cause = e,
            )
        }
    }
}

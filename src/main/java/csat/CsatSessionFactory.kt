/*
 * Builds survey sessions that all share one database-backed store, created once with the factory,
 * while each session keeps its own state.
 */
package csat

import app.environment2.SessionEnvironmentProvider
import app.database2.DatabaseHolder
import app.database2.DatabaseProvider

class CsatSessionFactory(
    private val config: CsatConfig,
    private val envHandle: SessionEnvironmentProvider
) {
    private val repo: CsatStore = CsatDatabaseStore(DatabaseHolder(DatabaseProvider.getDriver()).database)

    fun createSession(): CsatFacade = CsatSessionImpl(config, envHandle, repo)
}

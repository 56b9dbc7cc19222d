/*
 * Builds a SupportConversationManager from the config, the session environment and three
 * dependency factories, and returns it as a SupportConversationRepository. Each dependency comes
 * from a stored lambda that runs once per create() call.
 */
package app.support.util

import app.prirara.support.SupportAiApi
import app.prirara.support.SupportAiApiDefault
import app.database2.DatabaseHolder
import app.database2.DatabaseProvider
import app.environment2.SessionEnvironmentProvider
import app.remote.PriraRaSupportAgentMessages
import app.remote.RemoteRequester
import app.remote.SupportAgentApiImpl

internal class SupportConversationFactory(
    private val config: SupportConversationConfig,
    private val envHandle: SessionEnvironmentProvider
) {
    /**
     * Each call builds a new ChatRepository over the database from a DatabaseHolder that wraps
     * DatabaseProvider's driver.
     */
    private var repositoryFactory: () -> SupportEventHandler = {
        ChatRepository(
            DatabaseHolder(DatabaseProvider.getDriver())
                .database
        )
    }
    private var aiApiFactory: () -> SupportAiApi = {
        SupportAiApiDefault()
    }
    private var agentApiFactory: () -> RemoteRequester<PriraRaSupportAgentMessages> = {
        SupportAgentApiImpl()
    }

    fun create(): SupportConversationRepository {
        return SupportConversationManager(
            config = config,
            repository = repositoryFactory(),
            priraRaSupportAiApi = aiApiFactory(),
            priraRaSupportAgentApi = agentApiFactory(),
            envHandle = envHandle
        )
    }
}

/*
 * Builds a ConversationListController for one config and session. The data source is a local
 * database store opened on the driver that DatabaseProvider returns. The API client is the sandbox
 * one when config.mode is SANDBOX and the default one otherwise. Both factory lambdas run on every
 * create call, so each controller gets a newly constructed store and client.
 */
package app.chat.domain

import app.conversation.model.Environment
import app.database2.DatabaseHolder
import app.database2.DatabaseProvider
import app.environment2.SessionEnvironmentProvider
import app.model.prirara.ApiClient
import app.model.prirara.PriraRaConversationApiDefault
import chat.PriraRaSandbox

class ConversationListFactory(
    val config: ConversationListConfig,
    private val envHandle: SessionEnvironmentProvider
) {
    private var repositoryFactory: () -> ChatDataSource = {
        val storageDriver = DatabaseProvider.getDriver()

        ConversationListLocalStore(
            database =
            DatabaseHolder(storageDriver).database,
        )
    }

    private var conversationApiFactory: () -> ApiClient = object : () -> ApiClient {
        override fun invoke(): ApiClient {
            return when (config.mode) {
                Environment.SANDBOX -> PriraRaSandbox()
                else -> PriraRaConversationApiDefault()
            }
        }
    }

    suspend fun create(): ChatRepository {
        val listSettings = ConversationListController(
            config,
            repositoryFactory(),
            conversationApiFactory(),
            envHandle
        )
        return listSettings
    }
}

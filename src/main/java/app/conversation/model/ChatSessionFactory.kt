package app.conversation.model

import prirara.PriraRaFeedbackApiDefault
import app.database2.DatabaseHolder
import app.database2.DatabaseProvider
import app.environment2.SessionEnvironmentProvider
import app.model.prirara.PriraRaConversationApiDefault
import chat.PriraRaSandbox

class ChatSessionFactory(
    private val config: ConversationConfig,
    private val envHandle: SessionEnvironmentProvider
) {
    // Sandbox mode gets the sandbox client, everything else (including no mode) the default API.
    private var clientFactory = {
        when (config.mode) {
            Environment.SANDBOX -> PriraRaSandbox()
            else -> PriraRaConversationApiDefault()
        }
    }
    private var storeFactory = {
        PriraRaFeedbackApiDefault()
    }
    private var repositoryFactory = {
        ConversationRepository2(DatabaseHolder(DatabaseProvider.getDriver()).database)
    }

    /**
     * Each call builds a new repository, client and feedback store, because the factories are
     * lambdas. DatabaseProvider.getDriver() and config.mode are therefore read when create runs, not
     * when the factory is constructed.
     */
    suspend fun create(): ChatSession {
        return ChatSession(
            config,
            repositoryFactory(),
            clientFactory(),
            storeFactory(),
            envHandle
        )
    }
}

/*
 * Builds support conversation list loaders from a shared event config and session provider. Each
 * create call asks the repository and AI API factories for new instances, so separate loaders
 * never share a repository or API object.
 */
package app.support.conversation

import app.prirara.support.SupportAiApi
import app.environment2.SessionEnvironmentProvider

class SupportConversationServiceFactory(
    private val config: EventConfig,
    private val envHandle: SessionEnvironmentProvider,
) {
    private var repositoryFactory: () -> ConversationListRepository = RepositoryFactory
    private var aiApiFactory: () -> SupportAiApi = AiApiFactory

    fun create(): EventRequest {
        return SupportConversationListLoader(
            config = config,
            repository = repositoryFactory(),
            priraRaSupportAiApi = aiApiFactory(),
            envHandle = envHandle,
        )
    }
}

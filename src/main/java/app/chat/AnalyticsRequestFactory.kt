/*
 * Builds an EventRequest by passing the given config and the current environment's support handle
 * to a fresh SupportConversationServiceFactory.
 */
package app.chat

import app.di.EnvironmentProvider
import app.support.conversation.EventConfig
import app.support.conversation.EventRequest
import app.support.conversation.SupportConversationServiceFactory

class AnalyticsRequestFactory(
    private val environmentProvider: EnvironmentProvider
) {
    /**
     * The environment is looked up again on every call rather than stored.
     */
    fun build(config: EventConfig): EventRequest =
        SupportConversationServiceFactory(
            config = config,
            envHandle = environmentProvider.requireEnvironment().supportEnvironment()
        ).create()
}

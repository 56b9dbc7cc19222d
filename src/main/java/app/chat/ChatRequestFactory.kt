/*
 * Builds a SupportConversationRepository by passing the given config and the current environment's
 * support handle to a fresh SupportConversationFactory.
 */
package app.chat

import app.di.EnvironmentProvider
import app.support.util.SupportConversationConfig
import app.support.util.SupportConversationFactory
import app.support.util.SupportConversationRepository

class ChatRequestFactory(
    private val environmentProvider: EnvironmentProvider
) {
    /**
     * The environment is looked up again on every call rather than stored.
     */
    fun build(config: SupportConversationConfig): SupportConversationRepository =
        SupportConversationFactory(
            config = config,
            envHandle = environmentProvider.requireEnvironment().supportEnvironment()
        ).create()
}

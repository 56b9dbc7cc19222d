package app.support.conversation

import app.database2.DatabaseHolder
import app.database2.DatabaseProvider

/**
 * Each call builds a new DatabaseHolder over DatabaseProvider's driver.
 */
internal object RepositoryFactory : () -> ConversationListRepository {
    override fun invoke(): ConversationListRepository {
        return DatabaseConversationRepository(
            database = DatabaseHolder(DatabaseProvider.getDriver()).database,
        )
    }
}

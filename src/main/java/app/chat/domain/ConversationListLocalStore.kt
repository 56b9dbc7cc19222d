/*
 * Stores conversation lists in the app database, with one row per list through
 * conversationListQueries and one row per conversation, keyed by list id, through
 * conversationQueries. fetchList rebuilds a ConversationList from both tables. It returns null
 * when the list row is absent, or logs and returns null when a read fails. saveList reconciles the
 * stored conversation rows with the given list by set difference inside transactions, and
 * deleteList removes the list row. Write failures are rethrown wrapped in ConversationListError.
 */
package app.chat.domain

import app.conversation.model.ConversationId
import app.database.queries.AppDatabase
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import com.teldevo.sdk.model.facade.conversationlist.ConversationListError

internal class ConversationListLocalStore(
    private val database: AppDatabase
) : ChatDataSource {

    /**
     * Only ConversationIdRequest is served. Any other request throws a repoDb error from outside
     * the try, so that error reaches the caller instead of becoming null.
     */
    override suspend fun fetchList(request: ConversationRequest) = when (request) {
        is ConversationIdRequest -> {
            try {
                // executeAsOneOrNull gives null when no list row exists, so fetchList returns
                // null. It throws if several rows match, which the catch below logs and turns into
                // null.
                database.conversationListQueries.getByListId(request.id)
                    .executeAsOneOrNull()?.let { id ->
                        val list = database.conversationQueries
                            .getConversationsByListId(request.id)
                            .executeAsList()

                        // Items keep the row order returned by getConversationsByListId.
                        val items = list.map {
                            ConversationListItem(
                                conversationId = ConversationId(it.convId),
                                creationTimestampInMs = it.openTimestamp
                            )
                        }

                        ConversationList(id, items)
                    }
            } catch (err: Throwable) {
                Logger.logError(
                    LogLevel.ERROR,
                    ConversationListError(
                        subcategory = ConversationError2.repoUnsupportedPredicate,
                        cause = err
                    )
                )
                null
            }
        }
        else -> throw ConversationListError(
            subcategory = ConversationError2.repoDb,
            message = request.toString()
        )
    }

    override suspend fun saveList(conversationList: ConversationList) {
        try {
            database.conversationListQueries.transaction {
                // The list row is inserted only when absent, so saving the same list repeatedly
                // never adds a second row for it.
                if (database.conversationListQueries.getByListId(conversationList.id).executeAsOneOrNull() == null) {
                    database.conversationListQueries.insert(conversationList.id)
                }

                database.conversationQueries.transaction {
                    val current = database.conversationQueries
                        .getConversationsByListId(conversationList.id)
                        .executeAsList()
                    val desired = conversationList.items

                    // Rows are compared by id only. For example, stored {a, b} and desired {b, c}
                    // inserts c and deletes a, while b keeps its stored timestamp even if the item
                    // carries a different one.
                    val desiredIds = desired.map { it.conversationId.value }.toSet()
                    val currentIds = current.map { it.convId }.toSet()

                    // Insert rows missing from the database, remove rows no longer in the list
                    val toInsert = desiredIds - currentIds
                    val toRemove = currentIds - desiredIds

                    toInsert.forEach { convId ->
                        val listItem = desired.first { it.conversationId.value == convId }
                        database.conversationQueries.insertConversation(convId, conversationList.id, listItem.creationTimestampInMs, null)
                    }
                    toRemove.forEach { convId ->
                        database.conversationQueries.deleteConversation(convId)
                    }
                }
            }
        } catch (err: Throwable) {
            // Any exception thrown inside the transaction blocks makes SQLDelight roll them back
            // before it lands here as a repoUnsupportedPredicate error.
            throw ConversationListError(
                subcategory = ConversationError2.repoUnsupportedPredicate,
                cause = err
            )
        }
    }

    override suspend fun deleteList(id: String) {
        try {
            database.conversationListQueries.transaction {
                // Only the list row is deleted by this call; conversation rows are not touched by
                // this code.
                database.conversationListQueries.deleteByListId(id)
            }
        } catch (err: Throwable) {
            throw ConversationListError(
                subcategory = ConversationError2.repoUnsupportedPredicate,
                cause = err
            )
        }
    }
}

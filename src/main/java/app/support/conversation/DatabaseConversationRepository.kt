/*
 * Stores and reads support conversation lists for an offer through the app database's support
 * conversation queries. syncItems adds the missing conversation rows inside one transaction and
 * rethrows any failure. getConversationList reads rows by offer id, logs failures and returns null
 * instead of throwing. Only OfferKey keys are accepted.
 */
package app.support.conversation

import app.database.queries.AppDatabase
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import app.support.util.SupportConversationErrorCode
import app.support.util.SupportConversationId
import com.teldevo.sdk.model.error.ModelError
import com.teldevo.sdk.model.facade.supportconversation.SupportConversationError
import com.teldevo.sdk.model.facade.supportconversationlist.SupportConversationListError

/**
 * Database-backed [ConversationListRepository]. Read errors are logged and no list is returned;
 * write errors are rethrown as [SupportConversationError].
 */

class DatabaseConversationRepository(
    private val database: AppDatabase,
) : ConversationListRepository {

    /**
     * Only inserts items whose id is not yet stored for the offer, and never updates or removes
     * stored rows. For example, stored ids {a, b} and content ids {a, b, c} insert only c. Reading
     * the existing ids inside the transaction keeps the check and the inserts together.
     */
    override suspend fun syncItems(content: SupportConversationList) {
        try {
            database.supportConversationQueries.transaction {
                val existingIds = database
                    .supportConversationQueries
                    .getByOfferId(offerId = content.offerId)
                    .executeAsList()
                    .map { detailsData -> SupportConversationId(value = detailsData.convId) }

                content.items.forEach { item ->
                    if (existingIds.contains(item.conversationId).not()) {
                        // New rows start with no close time and no live agent.
                        database.supportConversationQueries.insertConversation(
                            conversationId = item.conversationId.value,
                            offerId = content.offerId,
                            openTimestamp = item.creationTimestampInMs,
                            closeTimestamp = null,
                            liveAgentTimestamp = null
                        )
                    }
                }
            }
        } catch (error: ModelError) {
            // Model errors pass through unchanged, and any other failure is wrapped with the
            // invalid message code.
            throw error
        } catch (error: Throwable) {
            throw SupportConversationError(
                subcategory = SupportConversationErrorCode.invalidMessage(),
                cause = error,
            )
        }
    }

    override suspend fun getConversationList(key: ConversationListKey): SupportConversationList? {
        var result: SupportConversationList? = null
        // Checked before the try, so an unsupported key reaches the caller as a thrown error
        // instead of being logged.
        if (key !is OfferKey) {
            throw SupportConversationListError(subcategory = RepoError.unsupportedPredicate, message = key.toString())
        }
        try {
            val info = database.supportConversationQueries.getByOfferId(offerId = key.offerId).executeAsList()
            // An offer with no rows yields null rather than an empty list.
            if (info.isNotEmpty()) {
                result = SupportConversationList(
                    offerId = key.offerId,
                    items = info
                        .map { detailsData ->
                            SupportConversationListItem(
                                conversationId = SupportConversationId(value = detailsData.convId),
                                creationTimestampInMs = detailsData.openTimestamp,
                            )
                        }
                )
            }
        } catch (error: ModelError) {
            // Read failures are only logged, and result stays null.
            Logger.logError(LogLevel.ERROR, error)
        } catch (error: Throwable) {
            Logger.logError(
                LogLevel.ERROR,
                SupportConversationError(
                    subcategory = SupportConversationErrorCode.invalidMessage(),
                    cause = error,
                ),
            )
        }

        return result
    }
}

/*
 * Runs the conversation-table SQL through a SQLDelight driver: one insert, two lookups and a
 * four-step delete. Each write runs at once and then calls notifyQueries with the tables it
 * changed, so listeners on those tables are told. Each lookup returns a lazy query object. The
 * object holds the bound parameter and runs its SELECT each time it is executed. It hands each row
 * to a cursor mapper, which calls either the default TblConversation factory or a mapper the
 * caller supplies.
 */
package app.database.queries

import app.cash.sqldelight.ExecutableQuery as Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

class ConversationQueries(driver: SqlDriver) : TransacterImpl(driver) {
    fun insertConversation(
        convId: String,
        listId: String?,
        openTimestamp: Long,
        closeTimestamp: Long?
    ) {
        // The four values are bound in order to the four placeholders, so the order of the
        // binder's bind calls must match the column list.
        driver.execute(
            -1670386186,
            """
            |INSERT INTO TblConversation (convId, listId, openTimestamp, closeTimestamp)
            |VALUES (
            |    ?,
            |    ?,
            |    ?,
            |    ?
            |)
            """.trimMargin(),
            4,
            ConversationInsertBinder(convId, listId, openTimestamp, closeTimestamp)::bindParameters
        )

        // Only TblConversation is reported as changed, because the insert touches no other table.
        notifyQueries(-1670386186, ConversationTableEmitter::emitTableName)
    }

    fun getConversationById(convId: String): Query<TblConversation> {
        return queryByConversationId(convId, ConversationFactory::createConversation)
    }

    /**
     * Lets callers map rows into their own type; the SELECT is not run here but each time the
     * returned query is executed.
     */
    fun <T : Any> queryByConversationId(
        convId: String,
        mapper: (convId: String, listId: String?, openTimestamp: Long, closeTimestamp: Long?) -> T
    ): Query<T> {
        return ConversationByIdQuery(convId, ConversationByIdCursorMapper(mapper)::mapRow)
    }

    fun getConversationsByListId(listId: String?): Query<TblConversation> {
        return queryByConversationListId(listId, ConversationByListIdFactory::createConversation)
    }

    fun <T : Any> queryByConversationListId(
        listId: String?,
        mapper: (convId: String, listId: String?, openTimestamp: Long, closeTimestamp: Long?) -> T
    ): Query<T> {
        return ConversationByListIdQuery(listId, ConversationByListIdCursorMapper(mapper)::mapRow)
    }

    /**
     * Removes a conversation together with its messages, their offers and their search parameters;
     * an id that matches nothing deletes no rows, and notifyQueries still runs.
     */
    fun deleteConversation(convId: String) {
        // The four deletes run in one transaction, so a failure in any of them leaves none
        // applied.
        transaction {
            // Child rows go first: their subquery finds msgIds through TblConversationMessage rows
            // with this convId, so deleting the messages earlier would leave these rows behind.
            driver.execute(
                -1524812348,
                """
                    |DELETE FROM TblConversationMessageSearchParameter
                    |    WHERE msgId IN (
                    |        SELECT DISTINCT TblConversationMessage.msgId
                    |        FROM TblConversationMessage
                    |        WHERE TblConversationMessage.convId = ?
                    |    )
                """.trimMargin(),
                1,
                ConversationMessageSearchParameterDeleteBinder(convId)::bindParameters
            )

            driver.execute(
                -1524812347,
                """
                    |DELETE FROM TblConversationMessageOffer
                    |    WHERE msgId IN (
                    |        SELECT DISTINCT TblConversationMessage.msgId
                    |        FROM TblConversationMessage
                    |        WHERE TblConversationMessage.convId = ?
                    |    )
                """.trimMargin(),
                1,
                ConversationMessageOfferDeleteBinder(convId)::bindParameters
            )

            // The messages are deleted only after both subquery-based deletes have used them to
            // find their msgIds.
            driver.execute(
                -1524812346,
                """
                    |DELETE FROM TblConversationMessage
                    |    WHERE convId = ?
                """.trimMargin(),
                1,
                ConversationMessageDeleteBinder(convId)::bindParameters
            )

            // The conversation row goes last, after every row that refers to it has been removed.
            driver.execute(
                -1524812345,
                """
                    |DELETE FROM TblConversation
                    |    WHERE convId = ?
                """.trimMargin(),
                1,
                ConversationDeleteBinder(convId)::bindParameters
            )
        }

        // This runs after the transaction block has returned, and it notifies all four tables at
        // once.
        notifyQueries(-394882349, ConversationDeleteTableEmitter::emitTableNames)
    }

    /**
     * Query for a single convId; each call to execute runs the SELECT again and hands the cursor
     * to the mapper it is given.
     */
    private inner class ConversationByIdQuery<out T : Any>(
        val convId: String,
        mapper: (SqlCursor) -> T
    ) : Query<T>(mapper) {
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
            return driver.executeQuery(1483490801, """
                |SELECT *
                |FROM TblConversation
                |WHERE convId = ?
                """.trimMargin(), mapper, 1) {
                bindString(0, convId)
            }
        }

        override fun toString(): String = "Conversation.sq:getByConversationId"
    }

    private inner class ConversationByListIdQuery<out T : Any>(
        val listId: String?,
        mapper: (SqlCursor) -> T
    ) : Query<T>(mapper) {
        /**
         * The identifier is null because the SQL text differs with listId; a fixed identifier
         * could let a cached statement built for one form be reused for the other.
         */
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
            // A null listId has to be matched with IS, since "= NULL" never matches
            return driver.executeQuery(null,
                """
                    |SELECT *
                    |FROM TblConversation
                    |WHERE listId ${ if (listId == null) "IS" else "=" } ?
                    """.trimMargin(), mapper, 1) {
                // With listId null this binds NULL to "IS ?", which matches rows whose listId is
                // NULL.
                bindString(0, listId)
            }
        }

        override fun toString(): String = "Conversation.sq:getByConversationListId"
    }
}

/*
 * Manages conversation lists in the database: it inserts a list row, looks one up by id, and
 * removes a list together with every conversation, message, offer and search-parameter row reached
 * through it. Each write runs SQL through the shared driver and then calls notifyQueries with the
 * tables it touched, so listeners on those tables are told of the change. The lookup returns a
 * query object that holds the bound id and runs its SELECT only when executed. The delete runs
 * five statements, children before parents, inside one transaction.
 */
package app.database.queries

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.ExecutableQuery as c_2

class ConversationListQueries(driver: SqlDriver) : TransacterImpl(driver) {

    fun insert(listId: String) {
        driver.execute(-1933674700, """
  |INSERT INTO TblConversationList (listId)
  |VALUES (?)
  """.trimMargin(), 1) {
            bindString(0, listId)
        }
        // Reuses the insert's statement identifier and reports only TblConversationList as
        // changed.
        notifyQueries(-1933674700, EmitListTable::emitTable)
    }

    /**
     * Each matching row is turned into a String by mapListId, which reads its first column.
     */
    fun getByListId(listId: String): c_2<String> = ByListIdQuery(listId, ReadListId::mapListId)

    /**
     * A null listId removes the list whose listId is NULL and everything under it. A non-null one
     * matches only that id.
     */
    fun deleteByListId(listId: String?) {
        // The five deletes commit together or roll back together, so a failure part way through
        // leaves no partial removal.
        transaction {
            // The identifier is null because the SQL text changes with listId, so one cached
            // statement cannot serve both forms. SQL's = never matches NULL, hence IS for a null
            // listId. For example, listId null builds WHERE TblConversation.listId IS ? bound to
            // NULL.
            driver.execute(null, """
      |DELETE FROM TblConversationMessageSearchParameter
      |    WHERE msgId IN (
      |        SELECT DISTINCT TblConversationMessage.msgId
      |        FROM TblConversationMessage
      |        INNER JOIN TblConversation ON TblConversation.convId = TblConversationMessage.convId
      |        WHERE TblConversation.listId ${if (listId == null) "IS" else "="} ?
      |    )
      """.trimMargin(), 1) {
                bindString(0, listId)
            }
            // Offers, like search parameters, are removed while the messages and conversations
            // they join through still exist. Once those are gone, this subquery would find no
            // msgId and the offers would be left behind.
            driver.execute(null, """
      |DELETE FROM TblConversationMessageOffer
      |    WHERE msgId IN (
      |        SELECT DISTINCT TblConversationMessage.msgId
      |        FROM TblConversationMessage
      |        INNER JOIN TblConversation ON TblConversation.convId = TblConversationMessage.convId
      |        WHERE TblConversation.listId ${if (listId == null) "IS" else "="} ?
      |    )
      """.trimMargin(), 1) {
                bindString(0, listId)
            }
            // Messages go before conversations because this subquery selects convId from
            // TblConversation by listId.
            driver.execute(null, """
      |DELETE FROM TblConversationMessage
      |    WHERE convId IN (
      |        SELECT DISTINCT TblConversation.convId
      |        FROM TblConversation
      |        WHERE TblConversation.listId ${if (listId == null) "IS" else "="} ?
      |    )
      """.trimMargin(), 1) {
                bindString(0, listId)
            }
            driver.execute(null, """
      |DELETE FROM TblConversation
      |    WHERE listId ${if (listId == null) "IS" else "="} ?
      """.trimMargin(), 1) {
                bindString(0, listId)
            }
            driver.execute(null, """
      |DELETE FROM TblConversationList
      |    WHERE listId ${if (listId == null) "IS" else "="} ?
      """.trimMargin(), 1) {
                bindString(0, listId)
            }
        }
        // This runs after the transaction block, so it follows the commit, and it names all five
        // tables touched above.
        notifyQueries(-1765483412, EmitConversationTables::emitTables)
    }

    private inner class ByListIdQuery<out T : Any>(
        val listId: String,
        mapper: (SqlCursor) -> T,
    ) : c_2<T>(mapper) {
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(249147342,
                """SELECT *
FROM TblConversationList
WHERE listId = ?""", mapper, 1) {
                bindString(0, listId)
            }

        override fun toString(): String = "ConversationList.sq:getByListId"
    }

    /**
     * The !! makes the mapping throw if the first column is NULL.
     */
    private object ReadListId {
        @Suppress("NOTHING_TO_INLINE")
        inline fun mapListId(
            cursor: SqlCursor
        ): String = cursor.getString(0)!!
    }

    private object EmitListTable {
        @Suppress("NOTHING_TO_INLINE")
        inline fun emitTable(emit: (String) -> Unit) {
            emit("TblConversationList")
        }
    }

    private object EmitConversationTables {
        @Suppress("NOTHING_TO_INLINE")
        inline fun emitTables(emit: (String) -> Unit) {
            emit("TblConversation")
            emit("TblConversationList")
            emit("TblConversationMessage")
            emit("TblConversationMessageOffer")
            emit("TblConversationMessageSearchParameter")
        }
    }
}

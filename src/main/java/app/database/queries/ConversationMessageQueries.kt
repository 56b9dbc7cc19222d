/*
 * Writes and reads rows of TblConversationMessage. insert binds nine values in the column order of
 * its INSERT and then notifies listeners of the message table. Reads go through
 * queryByConversationId, which maps each SELECT * row by position into a builder the caller
 * supplies. getByConversationId uses CreateMessage with it to produce TblConversationMessage
 * values. ByConversationIdQuery keeps the conversation id and runs its SELECT through the shared
 * driver only when executed.
 */
package app.database.queries

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.ExecutableQuery as c_2

class ConversationMessageQueries(driver: SqlDriver) : TransacterImpl(driver) {


    fun insert(
        messageId: String,
        conversationId: String,
        status: Long,
        timestamp: Long,
        msgTypeId: Long,
        message: String,
        priraRaId: String?,
        priraRaType: Long?,
        rating: Long?,
    ) {
        // Bind indexes 0 to 8 must follow the column list below: status, timestamp and msgTypeId
        // go in as integers, and messageId and conversationId as text.
        driver.execute(668733957, """
  |INSERT INTO TblConversationMessage (
  |    msgId,
  |    convId,
  |    status,
  |    timestamp,
  |    msgTypeId,
  |    msg,
  |    priraRaId,
  |    priraRaType,
  |    rating
  |    )
  |VALUES (
  |    ?,
  |    ?,
  |    ?,
  |    ?,
  |    ?,
  |    ?,
  |    ?,
  |    ?,
  |    ?
  |    )
  """.trimMargin(), 9) {
            bindString(0, messageId)
            bindString(1, conversationId)
            bindLong(2, status)
            bindLong(3, timestamp)
            bindLong(4, msgTypeId)
            bindString(5, message)
            // priraRaId, priraRaType and rating may be null and are then stored as NULL.
            bindString(6, priraRaId)
            bindLong(7, priraRaType)
            bindLong(8, rating)
        }
        // Reuses the insert's statement identifier and tells only TblConversationMessage listeners
        // of the change.
        notifyQueries(668733957, EmitMessageTable::emitTable)
    }

    fun getByConversationId(conversationId: String): c_2<TblConversationMessage> =
        queryByConversationId(conversationId, CreateMessage)

    /**
     * Columns 0 to 5 are read with !!, so a NULL there throws. Columns 6 to 8 are read as
     * nullable, matching the three nullable insert parameters. The mapping relies on SELECT *
     * returning the columns in this order.
     */
    fun <T : Any> queryByConversationId(
        conversationId: String,
        mapper: (String, String, Long, Long, Long, String, String?, Long?, Long?) -> T,
    ): c_2<T> = ByConversationIdQuery(conversationId) { cursor ->

        mapper(
            cursor.getString(0)!!,
            cursor.getString(1)!!,
            cursor.getLong(2)!!,
            cursor.getLong(3)!!,
            cursor.getLong(4)!!,
            cursor.getString(5)!!,
            cursor.getString(6),
            cursor.getLong(7),
            cursor.getLong(8)
        )

    }

    private inner class ByConversationIdQuery<out T : Any>(
        val conversationId: String,
        mapper: (SqlCursor) -> T,
    ) : c_2<T>(mapper) {
        /**
         * Binds conversationId to the one parameter and hands each cursor row to the mapper built
         * in queryByConversationId.
         */
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(685339202,
                """SELECT *
FROM TblConversationMessage
WHERE convId = ?""", mapper, 1) {
                bindString(0, conversationId)
            }

        override fun toString(): String = "ConversationMessage.sq:getByConversationId"
    }

    private object EmitMessageTable {
        @Suppress("NOTHING_TO_INLINE")
        inline fun emitTable(emit: (String) -> Unit) {
            emit("TblConversationMessage")
        }
    }

    /**
     * Passes the nine values through unchanged, in the order the cursor mapping reads them.
     */
    private object CreateMessage : (String, String, Long, Long, Long, String, String?, Long?, Long?) -> TblConversationMessage {
        override fun invoke(
            msgId: String,
            convId: String,
            status: Long,
            timestamp: Long,
            msgTypeId: Long,
            msg: String,
            priraRaId: String?,
            priraRaType: Long?,
            rating: Long?
        ) = TblConversationMessage(msgId, convId, status, timestamp, msgTypeId, msg, priraRaId, priraRaType, rating)
    }
}

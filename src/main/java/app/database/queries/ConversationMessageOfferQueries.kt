/*
 * Stores and reads the offers attached to a message in TblConversationMessageOffer. insert binds
 * the message and offer ids and then notifies listeners of that table. Reads go through
 * queryOffers, which wraps a caller's row builder in a cursor mapper for OffersByMessageIdQuery.
 * getOffersByMessageId passes CreateOffer to build TblConversationMessageOffer values.
 */
package app.database.queries

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.ExecutableQuery as c_2

class ConversationMessageOfferQueries(driver: SqlDriver) : TransacterImpl(driver) {

    fun insert(messageId: String, offerId: String) {
        driver.execute(-1069914005, """
  |INSERT INTO TblConversationMessageOffer(msgId, offerId)
  |VALUES (?, ?)
  """.trimMargin(), 2) {
            bindString(0, messageId)
            bindString(1, offerId)
        }
        notifyQueries(-1069914005, EmitOfferTable::emitTable)
    }

    fun getOffersByMessageId(messageId: String): c_2<TblConversationMessageOffer> =
        queryOffers(messageId, CreateOffer)

    /**
     * Columns 0, 1 and 2 of SELECT * are read as Long, String and String, so the table's column
     * order must match. The !! makes a NULL in any of them throw.
     */
    fun <T : Any> queryOffers(messageId: String, mapper: (Long, String, String) -> T) : c_2<T> = OffersByMessageIdQuery(messageId) { cursor ->

        mapper(cursor.getLong(0)!!, cursor.getString(1)!!, cursor.getString(2)!!)

    }


    /**
     * Keeps messageId for the single parameter and runs the SELECT through the outer class's
     * driver each time the query is executed.
     */
    private inner class OffersByMessageIdQuery<out T : Any>(
        val messageId: String,
        mapper: (SqlCursor) -> T,
    ) : c_2<T>(mapper) {
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(1357294413,
                """SELECT *
FROM TblConversationMessageOffer
WHERE msgId = ?""", mapper, 1) {
                bindString(0, messageId)
            }

        override fun toString(): String = "ConversationMessageOffer.sq:getOffersByMessageId"
    }

    private object EmitOfferTable {
        @Suppress("NOTHING_TO_INLINE")
        inline fun emitTable(emit: (String) -> Unit) {
            emit("TblConversationMessageOffer")
        }
    }

    private object CreateOffer : (Long, String, String) -> TblConversationMessageOffer {
        override fun invoke(id: Long, msgId: String, offerId: String): TblConversationMessageOffer = TblConversationMessageOffer(id, msgId, offerId)
    }
}

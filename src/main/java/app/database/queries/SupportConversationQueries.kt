/*
 * Runs SQL against the support conversation table: it inserts a row, reads rows by offer id or by
 * conversation id, and deletes a conversation together with its messages. Each reader has a plain
 * form that builds SupportConversationRecord and a Mapped form that takes any mapper. The private
 * query classes keep the bound id and run their SELECT only when the returned query is executed.
 * The writes call notifyQueries with the table names they changed once their SQL has run.
 */
package app.database.queries

import app.cash.sqldelight.ExecutableQuery as Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

public class SupportConversationQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  public fun insertConversation(
    conversationId: String,
    offerId: String,
    openTimestamp: Long,
    closeTimestamp: Long?,
    liveAgentTimestamp: Long?,
  ) {
    // Bind indexes 0 to 4 follow the column list; closeTimestamp and liveAgentTimestamp are bound
    // as SQL NULL when null.
    driver.execute(-200359821, """
                |INSERT INTO TblSupportConversation (convId, offerId, openTimestamp, closeTimestamp, liveAgentTimestamp)
                |VALUES (
                |    ?,
                |    ?,
                |    ?,
                |    ?,
                |    ?
                |)
                """.trimMargin(), 5) {
          this.bindString(0, conversationId)
          this.bindString(1, offerId)
          this.bindLong(2, openTimestamp)
          this.bindLong(3, closeTimestamp)
          this.bindLong(4, liveAgentTimestamp)
        }
    // Signals listeners registered on TblSupportConversation that its rows changed.
    notifyQueries(-200359821) { emit ->
      emit("TblSupportConversation")
    }
  }

  public fun getByOfferId(offerId: String): Query<SupportConversationRecord> =
      getByOfferIdMapped(offerId) { convId, offerId_, openTimestamp, closeTimestamp, liveAgentTimestamp ->
        SupportConversationRecord(convId, offerId_, openTimestamp, closeTimestamp, liveAgentTimestamp)
      }

  /**
   * Columns are read by position from SELECT *, so the table's columns must stay in the order
   * convId, offerId, openTimestamp, closeTimestamp, liveAgentTimestamp; a null in any of the first
   * three throws at the !!.
   */
  public fun <T : Any> getByOfferIdMapped(offerId: String, mapper: (
    convId: String,
    offerId: String,
    openTimestamp: Long,
    closeTimestamp: Long?,
    liveAgentTimestamp: Long?,
  ) -> T): Query<T> = GetByOfferIdQuery(offerId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3),
      cursor.getLong(4),
    )
  }

  public fun getByConversationId(conversationId: String): Query<SupportConversationRecord> =
      getByConversationIdMapped(conversationId) { convId, offerId, openTimestamp, closeTimestamp, liveAgentTimestamp ->
        SupportConversationRecord(convId, offerId, openTimestamp, closeTimestamp, liveAgentTimestamp)
      }

  /**
   * Reads columns by position just as getByOfferIdMapped does; when no row matches, the mapper is
   * never called.
   */
  public fun <T : Any> getByConversationIdMapped(conversationId: String, mapper: (
    convId: String,
    offerId: String,
    openTimestamp: Long,
    closeTimestamp: Long?,
    liveAgentTimestamp: Long?,
  ) -> T): Query<T> = GetByConversationIdQuery(conversationId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3),
      cursor.getLong(4),
    )
  }

  public fun deleteConversation(conversationId: String) {
    // Both deletes run in one transaction, so a failure in either rolls back the other; the
    // messages with this convId are removed before the conversation row.
    transaction {
      driver.execute(-1046658303, """
          |DELETE FROM TblSupportConversationMessage
          |    WHERE convId = ?
          """.trimMargin(), 1) {
            this.bindString(0, conversationId)
          }
      driver.execute(-1046658302, """
          |DELETE FROM TblSupportConversation
          |    WHERE convId = ?
          """.trimMargin(), 1) {
            this.bindString(0, conversationId)
          }
    }
    // This runs after the transaction block returns, so listeners on both tables are told once,
    // after both deletes have run.
    notifyQueries(-14496944) { emit ->
      emit("TblSupportConversation")
      emit("TblSupportConversationMessage")
    }
  }

  private inner class GetByOfferIdQuery<out T : Any>(
    public val offerId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * offerId is bound again on each execute, so the same query object can be run repeatedly and
     * reads the current rows.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-942479682,
        """
        |SELECT *
        |FROM TblSupportConversation
        |WHERE offerId = ?
        """.trimMargin(), mapper, 1) {
          this.bindString(0, offerId)
        }

    override fun toString(): String = "SupportConversation.sq:getByConversationOfferId"
  }

  private inner class GetByConversationIdQuery<out T : Any>(
    public val conversationId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Matches on convId, the column that insertConversation fills from conversationId.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-192668585,
        """
        |SELECT *
        |FROM TblSupportConversation
        |WHERE convId = ?
        """.trimMargin(), mapper, 1) {
          this.bindString(0, conversationId)
        }

    override fun toString(): String = "SupportConversation.sq:getBySupportConversationId"
  }
}

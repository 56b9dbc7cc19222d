/*
 * Appends support conversation messages and lists every message of one conversation. insertMessage
 * writes twelve values in a fixed order, six required and six optional, and then notifies
 * listeners of TblSupportConversationMessage. getBySupportConversationId returns a deferred query
 * filtered by convId. Its rows pass through getMapped, either into
 * SupportConversationMessageRecord via SupportMessageRowFactory or into a type the caller
 * supplies. Column positions, insert binding positions and the mapper's parameter order all line
 * up one to one, so adding or reordering a column means changing all three together.
 */
package app.database.queries

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.ExecutableQuery as c_2

class SupportConversationMessageQueries(
  driver: SqlDriver
) : TransacterImpl(driver) {
  public fun <T : Any> getMapped(
    conversationId: String,
    mapper: (
      msgId: String,
      convId: String,
      status: Long,
      timestamp: Long,
      msgTypeId: Long,
      msg: String,
      priraRaId: String?,
      priraRaType: Long?,
      queuePosition: Long?,
      waitTime: Long?,
      code: String?,
      name: String?
    ) -> T
  ): c_2<T> {
    // Indexes 0 to 5 are required and throw through !! on NULL, while indexes 6 to 11 are passed
    // on as nullable. Because the query uses SELECT *, these indexes depend on the table's column
    // order matching this list.
    return SupportMessageGetQuery(conversationId) { cursor ->
      mapper(
        cursor.getString(0)!!,
        cursor.getString(1)!!,
        cursor.getLong(2)!!,
        cursor.getLong(3)!!,
        cursor.getLong(4)!!,
        cursor.getString(5)!!,
        cursor.getString(6),
        cursor.getLong(7),
        cursor.getLong(8),
        cursor.getLong(9),
        cursor.getString(10),
        cursor.getString(11)
      )
    }
  }

  public fun getBySupportConversationId(conversationId: String):
      c_2<SupportConversationMessageRecord> = getMapped(conversationId,
      SupportMessageRowFactory)

  public fun insertMessage(
    messageId: String,
    conversationId: String,
    status: Long,
    timestamp: Long,
    msgTypeId: Long,
    message: String,
    priraRaId: String?,
    priraRaType: Long?,
    queuePosition: Long?,
    waitTime: Long?,
    code: String?,
    name: String?
  ): Unit {
    // This is a plain INSERT, unlike the OR REPLACE inserts for csat and vouchers. A row that
    // breaks a unique or primary key constraint makes this call throw instead of overwriting the
    // stored message.
    driver.execute(identifier =  306178280, sql = """
    |INSERT INTO TblSupportConversationMessage (
    |    msgId,
    |    convId,
    |    status,
    |    timestamp,
    |    msgTypeId,
    |    msg,
    |    priraRaId,
    |    priraRaType,
    |    queuePosition,
    |    waitTime,
    |    code,
    |    name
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
    |    ?,
    |    ?,
    |    ?,
    |    ?
    |    )
    """.trimMargin(), parameters = 12) {
      // Binding indexes are zero-based and follow the column list above. For example, index 5 puts
      // message into msg and index 11 puts name into name.
      bindString(0, messageId)
      bindString(1, conversationId)
      bindLong(2, status)
      bindLong(3, timestamp)
      bindLong(4, msgTypeId)
      bindString(5, message)
      // From here to index 11, null values in the optional parameters are stored as SQL NULL.
      bindString(6, priraRaId)
      bindLong(7, priraRaType)
      bindLong(8, queuePosition)
      bindLong(9, waitTime)
      bindString(10, code)
      bindString(11, name)
    }
    // This is reached only after the insert completes, so if the insert throws, no listener is
    // notified.
    notifyQueries(306178280, SupportMessageTableEmitter)
  }

  private inner class SupportMessageGetQuery<out T : Any> internal constructor(
    public val conversationId: String,
    mapper: (SqlCursor) -> T
  ) : c_2<T>(mapper) {
    /**
     * Returns every row whose convId equals the bound conversation id. The SQL has no ORDER BY, so
     * the order is not fixed, and zero rows is a valid result.
     */
    public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1199998900,
        """
    |SELECT *
    |FROM TblSupportConversationMessage
    |WHERE convId = ?
    """.trimMargin(), mapper, 1) {
      bindString(0, conversationId)
    }

    public override fun toString(): String =
        "SupportConversationMessage.sq:getBySupportConversationId"
  }

  // Reports the tables touched by an insert so that listening queries are refreshed.
  private object SupportMessageTableEmitter : Function1<(String) -> Unit, Unit> {
    public override fun invoke(func: (String) -> Unit): Unit = emitTables(func)

    public fun emitTables(func: (String) -> Unit): Unit {
      func("TblSupportConversationMessage")
    }
  }

  /**
   * Its twelve type arguments match getMapped's mapper signature, which lets it be passed directly
   * as that mapper.
   */
  private object SupportMessageRowFactory : Function12<String, String, Long, Long,
      Long, String, String?, Long?, Long?, Long?, String?, String?, SupportConversationMessageRecord> {
    public override fun invoke(
      msgId: String,
      convId: String,
      status: Long,
      timestamp: Long,
      msgTypeId: Long,
      msg: String,
      priraRaId: String?,
      priraRaType: Long?,
      queuePosition: Long?,
      waitTime: Long?,
      code: String?,
      name: String?
    ): SupportConversationMessageRecord = create(msgId, convId, status, timestamp, msgTypeId, msg,
        priraRaId, priraRaType, queuePosition, waitTime, code, name)

    /**
     * Named arguments keep each value in the right field even if the record's constructor order
     * differs from the column order.
     */
    public fun create(
      msgId: String,
      convId: String,
      status: Long,
      timestamp: Long,
      msgTypeId: Long,
      msg: String,
      priraRaId: String?,
      priraRaType: Long?,
      queuePosition: Long?,
      waitTime: Long?,
      code: String?,
      name: String?
    ): SupportConversationMessageRecord = SupportConversationMessageRecord(
        msgId = msgId,
        convId = convId,
        status = status,
        timestamp = timestamp,
        msgTypeId = msgTypeId,
        msg = msg,
        priraRaId = priraRaId,
        priraRaType = priraRaType,
        queuePosition = queuePosition,
        waitTime = waitTime,
        code = code,
        name = name
    )
  }
}

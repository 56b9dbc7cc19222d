/*
 * A conversation row; listId and closeTimestamp may be null.
 */
package app.database.queries

public data class TblConversation(
  public val convId: String,
  public val listId: String?,
  public val openTimestamp: Long,
  public val closeTimestamp: Long?,
)

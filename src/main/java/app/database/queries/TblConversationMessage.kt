package app.database.queries

/**
 * priraRaId, priraRaType and rating are nullable; every other column is required.
 */
public data class TblConversationMessage(
  public val msgId: String,
  public val convId: String,
  public val status: Long,
  public val timestamp: Long,
  public val msgTypeId: Long,
  public val msg: String,
  public val priraRaId: String?,
  public val priraRaType: Long?,
  public val rating: Long?,
)

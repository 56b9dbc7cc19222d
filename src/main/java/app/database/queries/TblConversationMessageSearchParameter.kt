/*
 * A named, typed search parameter attached to a message id.
 */
package app.database.queries

public data class TblConversationMessageSearchParameter(
  public val id: Long,
  public val msgId: String,
  public val name: String,
  public val type: Long,
  public val `value_`: String,
)

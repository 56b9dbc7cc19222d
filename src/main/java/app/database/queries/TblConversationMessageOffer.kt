/*
 * Links a message id to an offer id under its own row id.
 */
package app.database.queries

public data class TblConversationMessageOffer(
  public val id: Long,
  public val msgId: String,
  public val offerId: String,
)

/*
 * One stored checkout field value, keyed by form and field ids.
 */
package app.database.queries

public data class TblCheckoutForm(
  public val formId: String,
  public val fieldId: String,
  public val fieldValue: String?,
  public val timestamp: Long,
)

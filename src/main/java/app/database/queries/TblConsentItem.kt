/*
 * A consent entry for an integration and group, with status, read-only flag and time stored as
 * Long.
 */
package app.database.queries

public data class TblConsentItem(
  public val integration: String,
  public val consentGroup: String,
  public val status: Long,
  public val isReadOnly: Long,
  public val timestampInMs: Long,
)

/*
 * One cached entry: an id, its timestamp and the raw data bytes.
 */
package app.database.queries

public data class TblCache(
  public val id: String,
  public val timestamp: Long,
  public val rawData: ByteArray,
)

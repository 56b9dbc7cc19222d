/*
 * Pairs csatId with a last-used time in millis, printed as TblCsat.
 */
package app.database.queries

data class CsatRecord (
    val csatId: String,
    val lastUsedMillis: Long
) {
    override fun toString(): String = "TblCsat(csatId=$csatId, lastUsedMillis=$lastUsedMillis)"
}

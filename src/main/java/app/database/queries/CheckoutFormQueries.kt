/*
 * Stores checkout form field values keyed by a form id and a field id. insertCheckoutForm upserts
 * one field with its timestamp and notifies TblCheckoutForm listeners. getCheckoutFormMapped
 * builds a GetCheckoutFormQuery that binds both keys and passes each cursor row through a caller's
 * lambda. getCheckoutForm maps those rows straight into TblCheckoutForm.
 */
package app.database.queries

import app.cash.sqldelight.ExecutableQuery as Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

class CheckoutFormQueries(
    driver: SqlDriver,
) : TransacterImpl(driver) {
    fun getCheckoutForm(formId: String, fieldId: String): Query<TblCheckoutForm> {
        return getCheckoutFormMapped(formId, fieldId) { formId, fieldId, fieldValue, timestamp ->
            TblCheckoutForm(formId, fieldId, fieldValue, timestamp)
        }
    }

    fun <T : Any> getCheckoutFormMapped(
        formId: String,
        fieldId: String,
        mapper: (
            formId: String,
            fieldId: String,
            fieldValue: String?,
            timestamp: Long,
        ) -> T,
    ): Query<T> {
        // Column 2 is read without !!, so a NULL fieldValue comes through as null. A NULL in
        // formId, fieldId or timestamp throws instead.
        return GetCheckoutFormQuery(formId, fieldId) { cursor ->
            mapper(
                cursor.getString(0)!!,
                cursor.getString(1)!!,
                cursor.getString(2),
                cursor.getLong(3)!!
            )
        }
    }

    fun insertCheckoutForm(
        formId: String,
        fieldId: String,
        fieldValue: String?,
        timestamp: Long,
    ) {
        driver.execute(
            identifier = -953890527,
            sql = """
            |INSERT OR REPLACE INTO TblCheckoutForm (formId, fieldId, fieldValue, timestamp)
            |VALUES (?, ?, ?, ?)
            """.trimMargin(),
            parameters = 4
        ) {
            bindString(0, formId)
            bindString(1, fieldId)
            // A null fieldValue binds SQL NULL, which is the case the nullable read in
            // getCheckoutFormMapped accepts.
            bindString(2, fieldValue)
            bindLong(3, timestamp)
        }
        notifyQueries(-953890527) { emit ->
            emit("TblCheckoutForm")
        }
    }

    private inner class GetCheckoutFormQuery<out T : Any>(
        val formId: String,
        val fieldId: String,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        /**
         * Both keys must match. A form with no saved value for the requested field gives an empty
         * result, never another field's row.
         */
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(2102437393, """
            |SELECT *
            |FROM TblCheckoutForm r
            |WHERE formId = ? AND fieldId = ?
            """.trimMargin(), mapper, 2) {
                bindString(0, formId)
                bindString(1, fieldId)
            }
        override fun toString(): String = "CheckoutForm.sq:getOne"
    }
}

/*
 * Runs the insert and the lookup for message search parameters through a SQLDelight driver. The
 * insert binds four values, leaves the id column out of its column list, and then notifies
 * listeners on the search parameter table only. The lookup returns a lazy query. That query
 * re-runs its SELECT by msgId each time it is executed. Each row passes through a cursor mapper to
 * either the default factory or a mapper the caller supplies.
 */
package app.database.queries

import app.cash.sqldelight.ExecutableQuery as Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

class MessageSearchParameterQueries(driver: SqlDriver) : TransacterImpl(driver) {
    /**
     * The four arguments fill the four placeholders in order through SearchParameterInsertBinder.
     */
    fun insertSearchParameter(msgId: String, name: String, type: Long, value_: String) {
        driver.execute(
            660184176,
            """
            |INSERT INTO TblConversationMessageSearchParameter(msgId, name, type, value)
            |VALUES (?, ?, ?, ?)
            """.trimMargin(),
            4,
            SearchParameterInsertBinder(msgId, name, type, value_)::bindParameters
        )

        notifyQueries(660184176, SearchParameterTableEmitter::emitTableNames)
    }

    fun getSearchParametersByMessageId(msgId: String): Query<TblConversationMessageSearchParameter> {
        return queryByMessageId(msgId, SearchParameterFactory::createSearchParameter)
    }

    /**
     * The mapper receives five values, with id first, in the order the cursor mapper reads them by
     * position.
     */
    fun <T : Any> queryByMessageId(
        msgId: String,
        mapper: (id: Long, msgId: String, name: String, type: Long, value: String) -> T
    ): Query<T> {
        return MessageIdSearchParameterQuery(msgId, SearchParameterCursorMapper(mapper)::mapRow)
    }

    private inner class MessageIdSearchParameterQuery<out T : Any>(
        val msgId: String,
        mapper: (SqlCursor) -> T
    ) : Query<T>(mapper) {
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
            // The table alias o only qualifies msgId; the result has every column of the table
            // because of SELECT *.
            return driver.executeQuery(236219927, """
                |SELECT *
                |FROM TblConversationMessageSearchParameter o
                |WHERE o.msgId = ?
                """.trimMargin(), mapper, 1) {
                bindString(0, msgId)
            }
        }

        override fun toString(): String = "ConversationMessageSearchParameter.sq:getSearchParametersByMessageId"
    }
}

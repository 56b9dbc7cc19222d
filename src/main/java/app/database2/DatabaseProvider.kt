/*
 * Returns the SqlDriver held by GlobalHolder, throwing UninitializedPropertyAccessException when
 * no shared instance is available.
 */
package app.database2

import app.cash.sqldelight.db.SqlDriver

object DatabaseProvider {
    fun getDriver(): SqlDriver = GlobalHolder.getSharedInstance()
        ?: throw UninitializedPropertyAccessException("lateinit property sqlDriver has not been initialized")
}

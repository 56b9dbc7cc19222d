package app.database2

import database.Database

object DatabaseProvider {
    /**
     * Throws UninitializedPropertyAccessException until GlobalHolder holds a shared instance.
     */
    fun getDriver(): Database = GlobalHolder.getSharedInstance()
        ?: throw UninitializedPropertyAccessException("lateinit property sqlDriver has not been initialized")
}

package app.time

/**
 * The wall clock the loaders and stores stamp their data with, in milliseconds since the epoch.
 */
object Clock {

    @JvmStatic
    fun now(): Long = System.currentTimeMillis()

    @JvmStatic
    fun nowMs(): Long = now()
}

/*
 * Refuses to create debug-only feature flags: every call throws IllegalStateException.
 */
package app.debugutil

object DebugOnlyFactory {

    fun createDebugOnly(name: String): FeatureFlag = throw IllegalStateException(
        "This functionality is not supported on release builds"
    )
}

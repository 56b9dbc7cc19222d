package app.navigation

/**
 * A fragment that handles the back press itself; returns false when it did not consume it.
 */
interface BackPressHandler {
    fun onBackPressed(): Boolean
}

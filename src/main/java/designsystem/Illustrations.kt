package designsystem

import app.resources.RawRes

/**
 * The app's illustrations, each a raw Lottie resource.
 */
object Illustrations {
    /** The house shown on the profile tab while signed out. */
    fun profileHouseEmptyState(): Int = RawRes.profile_house_empty_state
}

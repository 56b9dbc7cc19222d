package navbar

/**
 * Receives the height of the main tabs' bottom navigation bar, so the pages can pad their content
 * above it.
 */
interface BottomNavigationBarHeightSetter {

    fun setHeight(height: Int)
}

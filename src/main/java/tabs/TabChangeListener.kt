package tabs

import app.pages.NavigationTracker

/**
 * Told by TabController when the bottom navigation selects the current tab again or switches to
 * another one.
 */
interface TabChangeListener {
    fun onTabSelected(tab: NavigationTracker)

    fun onTabChanged(previousTab: NavigationTracker?, openedTab: NavigationTracker)
}

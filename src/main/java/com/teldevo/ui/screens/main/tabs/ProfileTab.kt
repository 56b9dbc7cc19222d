/*
 * Single-page tab whose only page builds a ProfileFragment2. Back handling and detaching never
 * switch pages; they work on the fragment's child back stack.
 */
package com.teldevo.ui.screens.main.tabs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.teldevo.shared.common.tracking.TrackingScreen
import com.teldevo.ui.screens.profile.ProfileFragment2
import app.pages.NavigationTracker
import app.pages.Page
import app.tracking.ScreenTracked

class ProfileTab : NavigationTracker("profile") {

    /**
     * Lazy, so currentPage and getPages share one array and one page instance.
     */
    private val pageArray by lazy { arrayOf<Page>(ProfilePage()) }

    override val currentPage: Page
        get() = pageArray[0]

    override fun getPages(): Array<Page> = pageArray

    @ScreenTracked(TrackingScreen.PROFILE)
    class ProfilePage : Page() {
        /**
         * A new fragment is created on every read.
         */
        override val currentPage: ProfileFragment2
            get() = ProfileFragment2.create()
    }

    /**
     * Consumes back only when a child entry was actually popped, so an empty child stack returns
     * false.
     */
    override fun shouldInterceptFragment(fragment: Fragment) = fragment.childFragmentManager.popBackStackImmediate()

    override fun detachFragment(fragment: Fragment) {
        fragment.childFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    /**
     * Pops every child entry inclusively and reports whether anything was popped, so this check
     * also clears the stack.
     */
    override fun canDetachFragment(fragment: Fragment) =
        fragment.childFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)

    companion object
}

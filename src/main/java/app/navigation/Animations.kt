/*
 * Bundles the enter, exit, pop-enter and pop-exit animation resources of one fragment transaction,
 * with ready sets for window transitions and for the empty resource in all four slots.
 */
package app.navigation

import app.resources.AnimRes

data class Animations(
    val enter: Int,
    val exit: Int,
    val popEnter: Int,
    val popExit: Int,
) {
    companion object {
        val WINDOW = Animations(
            enter = AnimRes.window_enter_13,
            exit = AnimRes.window_exit_13,
            popEnter = AnimRes.window_pop_enter_13,
            popExit = AnimRes.window_pop_exit_13,
        )

        val EMPTY = Animations(
            enter = AnimRes.empty,
            exit = AnimRes.empty,
            popEnter = AnimRes.empty,
            popExit = AnimRes.empty,
        )
    }
}

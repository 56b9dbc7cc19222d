/*
 * Hands the chosen bookable service item back to the previous fragment as a fragment result, then
 * pops the current fragment off the back stack.
 */
package app.navigation.flow

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.base2.BaseNavigationRoute
import app.bookingitems.BookableServiceItem

class ChangeOptionsResult(private val activeItem: BookableServiceItem) :
    BaseNavigationRoute() {
    override fun startFromFragment(fragment: Fragment) {
        fragment.run {
            // The listener must register under this exact request key and read the item from this
            // exact extra key.
            parentFragmentManager.setFragmentResult(
                "request_key_change_options_value",
                bundleOf(
                    "extra_key_options_value" to activeItem
                )
            )
            parentFragmentManager.popBackStack()
        }
    }
}

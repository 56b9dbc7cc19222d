package commands

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.base2.BaseNavigationRoute

/**
 * Opens the wish list map at the offer at the given position, for result code 109: the map hands
 * back the position of the offer shown last under "current_offer_position".
 */
class ItemPositionCommand(
    private val position: Int
) : BaseNavigationRoute() {

    override fun startFromFragment(fragment: Fragment) {
        fragment.startActivityForResult(createIntent(fragment.requireContext()), 109)
    }

    override fun startFromActivity(activity: FragmentActivity) {
        activity.startActivityForResult(createIntent(activity), 109)
    }

    /**
     * The intent WishListMapActivity.createIntent builds; the map screen is named by its class
     * name, so the list does not need the map screen's classes.
     */
    fun createIntent(context: Context): Intent {
        return Intent()
            .setClassName(context, "com.teldevo.ui.screens.wishlistmap.WishListMapActivity")
            .putExtra("current_offer_position", position)
    }
}

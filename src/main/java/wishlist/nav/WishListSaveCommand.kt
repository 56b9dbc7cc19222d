/*
 * Navigation route that opens WishListSaveActivity for a result, from either a fragment or an
 * activity, with an intent built by createIntent from the wish list id and title.
 */
package wishlist.nav

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.base2.BaseNavigationRoute
import com.teldevo.ui.screens.wishlist.WishListSaveActivity

class WishListSaveCommand(
    private val id: String,
    private val title: String
) : BaseNavigationRoute() {


    override fun startFromFragment(fragment: Fragment) {
        // Started from the fragment, the result returns to the fragment's onActivityResult; both
        // paths use request code 108.
        fragment.startActivityForResult(createIntent(fragment.requireContext()), 108)
    }

    override fun startFromActivity(activity: FragmentActivity) {
        activity.startActivityForResult(createIntent(activity), 108)
    }

    /**
     * Create activity intent.
     */
    fun createIntent(context: Context): Intent {
        return WishListSaveActivity
            .createIntent(context, id, title)
    }
}

/*
 * A navigation route that opens TalsaNiaInfoActivity for one help item. It passes the item's model
 * through the intent built by the activity's create.
 */
package com.teldevo.ui.screens.talsania.info

import androidx.fragment.app.FragmentActivity
import app.base2.BaseNavigationRoute
import com.teldevo.ui.screens.talsania.TalsaNiaViewModel

class TalsaNiaInfoRoute(private val params: TalsaNiaViewModel.HelpItemModel) : BaseNavigationRoute() {
    override fun startFromActivity(activity: FragmentActivity) {
        activity.startActivity(TalsaNiaInfoActivity.create(activity, params))
    }
}

/*
 * Base route that, instead of navigating, posts args as a fragment result under resultKey on the
 * activity's fragment manager, stored in the bundle under routeName.
 */
package search.result

import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.base2.BaseNavigationRoute

abstract class ResultRequest : BaseNavigationRoute() {
    abstract val resultKey: ResultKey
    abstract val args: Parcelable

    override fun startFromActivity(activity: FragmentActivity) {
        activity.supportFragmentManager.setFragmentResult(resultKey.value, bundleOf(routeName to args))
    }

    interface ResultKey {
        val value: String
    }
}

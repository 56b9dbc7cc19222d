/*
 * Returns a search params string to the activity that started this one by setting an OK result
 * with the value as an intent extra, then finishes.
 */
package app.navigation.flow

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.base2.BaseNavigationRoute

class SearchParamsResult(private val searchParamsValue: String) :
    BaseNavigationRoute() {

    private fun intentWithResult(): Intent = Intent().apply {
        putExtra("extra_key_search_params_value", searchParamsValue)
    }

    override fun startFromActivity(activity: FragmentActivity) {
        activity.run {
            // The result has to be set before finish() for it to reach the caller.
            setResult(Activity.RESULT_OK, intentWithResult())
            finish()
        }
    }
}

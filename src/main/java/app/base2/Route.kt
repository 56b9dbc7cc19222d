package app.base2

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * A navigation target. A consumed route is started through a registered result launcher
 * (startForResult); any other route starts itself from the current fragment or activity.
 */
interface Route {
    val isConsumed: Boolean

    fun startForResult(context: Context, launcher: ActivityResultLauncher<Intent>)

    fun startFromFragment(fragment: Fragment)

    fun startFromActivity(activity: FragmentActivity)
}

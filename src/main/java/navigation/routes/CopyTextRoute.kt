/*
 * Copies text to the system clipboard, with an optional short vibration. All three start methods
 * route to copyToClipboard, so none of them opens a screen or returns a result.
 */
package navigation.routes

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.base2.BaseNavigationRoute
import app.resources.StringResourceIds

data class CopyTextRoute(
    private val text: String,
    private val label: String? = null,
    private val vibrate: Boolean = true,
) : BaseNavigationRoute() {

    private fun copyToClipboard(context: Context) {
        with(context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager) {
            // The clip label falls back to the cfg_market_brand_name string when no label is
            // given.
            val clip = ClipData.newPlainText(
                label
                    ?: context.getString(
                        StringResourceIds.cfg_market_brand_name
                    ), text
            )
            setPrimaryClip(clip)
            if (vibrate) {
                // The !! throws if the context returns no Vibrator service.
                val vibrator = ContextCompat.getSystemService(context, Vibrator::class.java)!!
                // Fires a single 20 ms pulse at the device's default amplitude.
                vibrator.vibrate(VibrationEffect.createOneShot(20L, VibrationEffect.DEFAULT_AMPLITUDE))
            }
        }
    }

    override fun startFromFragment(fragment: Fragment) {
        copyToClipboard(fragment.requireContext())
    }

    override fun startFromActivity(activity: FragmentActivity) {
        copyToClipboard(activity)
    }

    /**
     * The launcher is ignored: copying happens at once and nothing is delivered back through it.
     */
    override fun startForResult(
        context: Context,
        launcher: ActivityResultLauncher<Intent>
    ) {
        copyToClipboard(context)
    }
}

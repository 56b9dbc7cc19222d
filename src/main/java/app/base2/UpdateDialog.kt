package app.base2

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.resources.StringResourceIds
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Asks the user to update (or rate) the app; the update button opens the app's Play Store page.
 */
class UpdateDialog : BaseNavigationRoute() {

    override fun startFromActivity(activity: FragmentActivity) {
        show(activity)
    }

    fun show(activity: Activity) {
        // An activity that is finishing gets no dialog.
        if (activity.isFinishing) return
        MaterialAlertDialogBuilder(activity)
            .setTitle(StringResourceIds.app_promotion_version_update_title)
            .setMessage(StringResourceIds.app_promotion_version_update_description)
            .setPositiveButton(StringResourceIds.app_promotion_version_update_update_btn_title) { dialog, _ ->
                dialog.dismiss()
                openStorePage(activity)
            }
            .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    private fun openStorePage(activity: Activity) {
        val packageName = activity.packageName
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            // No store app: the web page of the listing instead.
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            )
        }
    }
}

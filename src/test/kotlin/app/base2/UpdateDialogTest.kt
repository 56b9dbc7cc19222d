/*
 * Checks under Robolectric that the update dialog's positive button opens the app's own store
 * listing and closes the dialog. An activity is built with the app theme, the dialog is started
 * from it and picked up as the latest shown dialog, the button is clicked, and the main looper is
 * drained before the started intent is read.
 */
package app.base2

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.teldevo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The app's update request (the version update card and the profile's rate entry show it). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UpdateDialogTest {
    @Test
    fun updateButtonOpensTheAppsStorePage() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        UpdateDialog().startFromActivity(activity)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling the main looper runs the work that the click posted, so the started activity and
        // the dismissal exist before the asserts.
        shadowOf(Looper.getMainLooper()).idle()

        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The market URI carries the test activity's own package name.
        assertEquals("market://details?id=${activity.packageName}", store.dataString)
        assertFalse(dialog.isShowing)
    }
}

/*
 * Opens the device's email app with a prefilled feedback message addressed to one address and
 * copied to a second. The body comes from a branded string resource with [VERSION] and [BODY]
 * placeholders. buildDeviceInfo fills [VERSION] from the device maker and model, the app version
 * and a short code from the analytics tracker. FeedbackEmailAction resolves both addresses from
 * string resources when the route starts.
 */
package app.ui.common

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.fragment.app.FragmentActivity
import app.base2.BaseNavigationRoute
import app.errors2.HtgErrorUtils
import com.teldevo.R
import app.search.util.BrandNameHelper
import app.util2.BuildInfo
import com.teldevo.logging.AppErrorCategory
import com.snowplowanalytics.snowplow.Snowplow

object FeedbackEmailSender {

    @JvmStatic
    fun sendFeedbackEmail(context: Context, feedbackEmail: String, appsEmail: String, message: String?) {
        with(
            Intent(Intent.ACTION_SENDTO).apply {
                // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps; the
                // recipients travel as extras rather than in the URI.
                data = Uri.parse("mailto:")
                putExtra(Intent.EXTRA_EMAIL, arrayOf(feedbackEmail))
                putExtra(Intent.EXTRA_CC, arrayOf(appsEmail))
                putExtra(
                    Intent.EXTRA_SUBJECT,
                    context.getString(R.string.app_settings_feedback_email_subject)
                )
                putExtra(Intent.EXTRA_TEXT, buildFeedbackBody(context, message))
                // This is needed because the context may not be an Activity, and starting an
                // activity from a non-Activity context without NEW_TASK fails.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        ) {
            // With no email app installed the error is logged and nothing is shown to the user.
            try {
                context.startActivity(this)
            } catch (e: ActivityNotFoundException) {
                HtgErrorUtils.logThrowable(e, AppErrorCategory.feedback)
            }
        }
    }

    private fun buildDeviceInfo(): String {
        val appVersionName = BuildInfo.getVersionInfo()
        val appVersionCode = buildAppVersionCode()

        val deviceModel = "${Build.MANUFACTURER} ${Build.MODEL}"

        // For example, maker "Maker", model "M1", version "1.0" and code "enUS3" give "Maker M1
        // 1.0, enUS3", with two spaces before the version.
        return String.format("%s  %s, %s", deviceModel, appVersionName, appVersionCode)
    }

    // Short code built from the tracker locale's first and last parts plus the session index
    private fun buildAppVersionCode() = when {
        // Beta builds omit the code, leaving the part after the comma empty.
        BuildInfo.isBeta() -> ""

        else -> try {
            val snowplowTracker = Snowplow.getDefaultTracker()
                ?: throw IllegalArgumentException("Snowplow default tracker is null")
            val localeStr = snowplowTracker.subject.language

            val sessionIdx = snowplowTracker.session.sessionIndex.toString()

            // For example, language "en-US" with session index 3 gives "en" + "US" + "3" =
            // "enUS3". A part shorter than two characters throws inside substring; that error,
            // like a null tracker, is caught below and yields "".
            val parts = localeStr.split("-".toRegex(), 0).toTypedArray()
            parts[0].substring(0, 2) + parts[parts.size - 1].substring(0, 2) + sessionIdx
        } catch (e: Exception) {
            HtgErrorUtils.logThrowable(e, AppErrorCategory.feedback)
            ""
        }
    }

    private fun buildFeedbackBody(context: Context, message: String?): String {
        // A null message becomes an empty string, so [BODY] is removed rather than left in the
        // text.
        val body = message.orEmpty()
        return BrandNameHelper.getStringWithBrandName(context.getString(R.string.app_settings_feedback_email_body))
            .replace("[VERSION]", buildDeviceInfo())
            .replace("[BODY]", body)
    }

    /**
     * Resource ids are resolved against the activity only when the route starts, so they are
     * looked up in that activity's current configuration.
     */
    class FeedbackEmailAction(
        private val feedbackEmailRes: Int,
        private val appsEmailRes: Int,
        private val message: String? = null
    ) : BaseNavigationRoute() {
        override fun startFromActivity(activity: FragmentActivity) {
            sendFeedbackEmail(activity, activity.getString(feedbackEmailRes), activity.getString(appsEmailRes), message)
        }
    }
}

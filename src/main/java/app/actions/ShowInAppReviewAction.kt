/*
 * Asks Google Play for an in-app review, and if any step fails, logs the error and shows an update
 * dialog instead. The review manager is created and asked for review info. When that asynchronous
 * request completes, its result launches the review flow, and the completion of that flow is
 * checked in turn. Failures can appear at three points: a synchronous exception while creating or
 * requesting, a failed request, or a failed launch. Each leads to the same log-and-dialog
 * fallback.
 */
package app.actions

import androidx.fragment.app.FragmentActivity
import app.base2.BaseNavigationRoute
import app.base2.UpdateDialog
import app.errors2.HtgErrorUtils
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.teldevo.logging.AppErrorCategory

class ShowInAppReviewAction : BaseNavigationRoute() {

    override fun startFromActivity(activity: FragmentActivity) {
        try {
            val create = ReviewManagerFactory.create(activity)
            val request = create.requestReviewFlow()
            request.addOnCompleteListener { onReviewRequestComplete(create, activity, it) }
        } catch (e: Exception) {
            HtgErrorUtils.logThrowable(e, AppErrorCategory.navigation)
            UpdateDialog().startFromActivity(activity)
        }
    }

    companion object {
        private fun onReviewRequestComplete(
            reviewManager: ReviewManager,
            activity: FragmentActivity,
            task: Task<*>
        ) {

            if (task.isSuccessful) {
                // The result is cast to ReviewInfo, which is what a successful requestReviewFlow
                // task yields.
                reviewManager.launchReviewFlow(activity, task.result as ReviewInfo)
                    .addOnCompleteListener {
                        try {
                            checkReviewResult(it)
                        } catch (e: Exception) {
                            showFallback(activity, e)
                        }
                    }
            } else {
                // A failed task with a null exception is ignored. Otherwise it is logged and
                // an update dialog is shown instead.
                task.exception?.also {
                    showFallback(activity, it)
                }
            }
        }

        private fun showFallback(activity: FragmentActivity, e: Exception) {
            HtgErrorUtils.logThrowable(e, AppErrorCategory.navigation)
            UpdateDialog().startFromActivity(activity)
        }

        private fun checkReviewResult(task: Task<*>) {
            // Turns an unsuccessful launch into an exception, using a generic one when the task
            // carries none, so that the caller's catch shows the fallback.
            if (!task.isSuccessful) {
                throw task.exception
                    ?: IllegalStateException("Failed to show Google in App review.")
            }
        }
    }
}

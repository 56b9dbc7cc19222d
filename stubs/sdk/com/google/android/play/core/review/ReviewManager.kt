// Stand-in for Play's in-app review API (com.google.android.play:review), which talks to the Play Store app (absent
// under Robolectric). It answers as Play does when it decides to show nothing: the request gives a review info and the
// launched flow completes at once, without a dialog. Only the members the app calls.
package com.google.android.play.core.review

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/** What a review request hands to [ReviewManager.launchReviewFlow]. */
class ReviewInfo internal constructor()

/** Requests and launches the in-app review flow. */
interface ReviewManager {
    fun requestReviewFlow(): Task<ReviewInfo>

    fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void?>
}

/** Makes the review manager of a context. */
object ReviewManagerFactory {
    @JvmStatic
    fun create(context: Context): ReviewManager = object : ReviewManager {
        override fun requestReviewFlow(): Task<ReviewInfo> = Tasks.forResult(ReviewInfo())

        override fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void?> = Tasks.forResult(null)
    }
}

package com.teldevo.profile

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import com.teldevo.launch.AppLauncher
import com.teldevo.stub.StubServer

/** Whether [text] shows in [activity]'s windows. */
fun shows(activity: Activity, text: String) =
    (listOf(activity.window.decorView) + AppLauncher.windows(activity)).any { AppLauncher.dump(it).contains("\"$text\"") }

/**
 * Swipes the shown Compose lists up, a short step at a time, until [text] shows (the launcher's screen is short and a
 * lazy list composes only the rows on screen), as a user scrolls to a row below the fold (a negative [dy] swipes back up).
 */
fun swipeUntilShown(activity: Activity, text: String, dy: Float = 120f) {
    fun scroll(node: SemanticsNode) {
        node.config.getOrNull(SemanticsActions.ScrollBy)?.action?.invoke(0f, dy)
        node.children.forEach { scroll(it) }
    }
    fun visit(view: View) {
        if (view is ViewRootForTest) scroll(view.semanticsOwner.unmergedRootSemanticsNode)
        if (view is ViewGroup) (0 until view.childCount).forEach { visit(view.getChildAt(it)) }
    }
    repeat(20) {
        if (shows(activity, text)) return
        (AppLauncher.windows(activity) + activity.window.decorView).forEach { visit(it) }
        AppLauncher.settle()
    }
}

/** Starts the app on [server] and signs in by e-mail from the profile tab, as a user follows the mailed link. */
fun signedIn(server: StubServer): Activity {
    var a = AppLauncher.start(server)
    a = AppLauncher.tap(a, "app_consent_cta_continue")
    a = AppLauncher.tap(a, "OK")
    a = AppLauncher.tap(a, "app_tab_bar_profile_title")
    a = AppLauncher.tap(a, "app_button_sign_in")
    a = AppLauncher.tap(a, "app_profile_sign_up_continue_with_email")
    a = AppLauncher.type(a, "et_email", "anna.berg@example.com")
    a = AppLauncher.tap(a, "app_sign_in_email_input_submit")
    return AppLauncher.open(a, server.lastLinkTo("anna.berg@example.com")!!)
}

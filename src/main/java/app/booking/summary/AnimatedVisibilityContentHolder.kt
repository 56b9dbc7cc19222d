/*
 * Wraps the status-label renderer in a lambda with an AnimatedVisibilityScope receiver and passes
 * that receiver on as the scope.
 */
package app.booking.summary

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

object AnimatedVisibilityContentHolder {

    val content: @Composable AnimatedVisibilityScope.() -> Unit = {
        AnimatedVisibilityContent.renderContent(this)
    }
}

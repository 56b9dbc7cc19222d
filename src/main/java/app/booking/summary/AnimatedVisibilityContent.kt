/*
 * Shows the status label as the body of an animated-visibility block.
 */
package app.booking.summary

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.ui3.StatusLabel

object AnimatedVisibilityContent {

    @Composable
    fun renderContent(scope: AnimatedVisibilityScope) {
        StatusLabel.show()
    }
}

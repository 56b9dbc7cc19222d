package app.filter2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import app.ui.layout.Column
import app.ui.layout.Modifier3

object FilterVisibilityLambda {

    /**
     * Full-width, horizontally centred column whose content is
     * FilterComposables.disclaimerComposable, read when this composes.
     */
    @Composable
    fun AnimatedVisibilityScope.render() {
        val fillMaxWidth = Modifier3.run { fillMaxWidth() }
        Column(
            modifier = fillMaxWidth,
            horizontalAlignment = Alignment.CenterHorizontally,
            content = FilterComposables.disclaimerComposable,
        )
    }
}

/*
 * Builds the content AnimatedVisibility shows while loading: a full-width column with centred
 * children. Its content is FilterComposables.disclaimerComposable, called with the column's scope
 * wrapped in an AnimatedColumnScope.
 */
package app.filter2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import app.ui.layout.AnimatedColumnScope

object FilterVisibilityLambda {

    @Composable
    fun AnimatedVisibilityScope.render() {
        val fillMaxWidth = Modifier.fillMaxWidth()
        Column(
            modifier = fillMaxWidth,
            horizontalAlignment = Alignment.CenterHorizontally,
            content = { FilterComposables.disclaimerComposable(AnimatedColumnScope(this)) },
        )
    }
}

/*
 * Keeps two composable lambdas as shared instances; each, run with a BoxScopeModifiers receiver,
 * draws a sized background with vertical orientation.
 */
package app.activity

import androidx.compose.runtime.Composable
import app.ui.layout.BoxScopeModifiers
import app.ui3.Orientation2
import app.ui3.drawSizedBackground

internal object ComposableSingletons {
    val secondaryContent: @Composable BoxScopeModifiers.() -> Unit = {
        drawSizedBackground(orientation = Orientation2.Vertical)
    }
    val htgBoxContent: @Composable BoxScopeModifiers.() -> Unit = {
        drawSizedBackground(orientation = Orientation2.Vertical)
    }
}

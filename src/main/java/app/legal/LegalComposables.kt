/*
 * Holds a reusable composable lambda for AnimatedItemScope that draws a spacer in the theme's
 * divider color.
 */
package app.legal

import androidx.compose.runtime.Composable
import app.theme2.CompositionLocals
import app.ui.layout.AnimatedItemScope
import app.ui3.SizedSpacer

internal object LegalComposables {
    val contentLambda: @Composable AnimatedItemScope.() -> Unit = {
        SizedSpacer(color = CompositionLocals.colors.divider)
    }
}

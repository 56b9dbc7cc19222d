/*
 * Supplies the loading section's body: a medium spacer, then the shared status label, drawn inside
 * the centred column FilterVisibilityLambda builds.
 */
package app.filter2

import androidx.compose.runtime.Composable
import app.theme2.CompositionLocals
import app.ui.layout.AnimatedColumnScope
import app.ui3.SizedSpacer
import app.ui3.StatusLabel

object FilterDisclaimerLambda {

    @Composable
    fun AnimatedColumnScope.render() {
        SizedSpacer(height = CompositionLocals.spacing.spacingMedium)
        StatusLabel.show()
    }
}

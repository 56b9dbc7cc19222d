/*
 * Holds three fixed composable lambdas, each with a different receiver scope, that draw a loading
 * indicator, a sized background and a status label. Callers pass them wherever content for that
 * scope is expected.
 */
package checkout.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.ui.layout.AnimatedColumnScope
import app.ui.layout.BoxScopeModifiers
import app.ui3.StatusLabel
import app.ui3.drawSizedBackground
import com.teldevo.feature.checkout.LoadingIndicator

internal object CheckoutComposables {
    val visibilityContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        LoadingIndicator()
    }
    val columnContent: @Composable AnimatedColumnScope.() -> Unit = {
        drawSizedBackground()
    }
    val boxContent: @Composable BoxScopeModifiers.() -> Unit = {
        StatusLabel()
    }
}

package app.filter2

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.Modifier
import theme.HtgTheme
import app.ui.layout.AnimatedColumnScope
import app.ui3.SizedSpacer

object FilterDisclaimerLambda {

    /**
     * Shown while loading: a medium vertical gap, then the status label.
     */
    @Composable
    fun AnimatedColumnScope.render() {
        SizedSpacer(height = HtgTheme.spacing.medium)
        CircularProgressIndicator(modifier = Modifier.size(HtgTheme.spacing.large))
    }
}

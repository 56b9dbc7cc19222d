package components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import app.ui3.AppButton
import app.ui3.ButtonStyle
import theme.HtgTheme

/**
 * A design-system button (app.ui3.AppButton) labelled [text], in [style]. While [isLoading] it takes
 * no clicks and shows a progress indicator over its hidden label, keeping its size.
 */
@Composable
fun Button(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    style: ButtonStyle = ButtonStyle.Primary,
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center, propagateMinConstraints = true) {
        AppButton(
            onClick = onClick,
            text = text,
            style = style,
            modifier = Modifier.alpha(if (isLoading) 0f else 1f),
            enabled = !isLoading,
        )
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(HtgTheme.spacing.large),
                color = HtgTheme.colors.brand,
                strokeWidth = HtgTheme.spacing.tiny,
            )
        }
    }
}

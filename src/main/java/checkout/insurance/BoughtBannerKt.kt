package checkout.insurance

import androidx.compose.runtime.Composable
import layout.HtgColumn
import app.theme2.ComposeResources2
import app.theme4.ButtonStyle2
import app.theme4.ContentColor
import app.theme4.drawIconWithSize
import app.ui3.HtgAnnotatedText
import components.HtgText
import app.ui3.SizedSpacer

/**
 * Shows the title, then the body with its placeholders already filled in, then the logo, with
 * standard spacing between each.
 */
@Composable
fun BoughtBanner(
    state: BoughtBannerUiState,
) {
    HtgColumn {
        HtgText(
            text = state.title,
            style = ComposeResources2.configuration.h1,
        )
        SizedSpacer(size = ComposeResources2.dimensions.spacing)
        HtgAnnotatedText(
            text = state.body,
            style = ComposeResources2.configuration.body1,
        )
        SizedSpacer(size = ComposeResources2.dimensions.spacing)
        drawIconWithSize(
            state.icon,
            ButtonStyle2.Size.Medium,
            ContentColor.Unspecified,
        )
    }
}

/*
 * Renders a dismissible promotional banner in the error tone. The primary button's label depends
 * on isCashBack, and the body text is the description string passed through
 * BrandNameHelper.getStringWithBrandName. Both callbacks come from the caller, and the banner
 * keeps no state of its own.
 */
package app.banner

import androidx.compose.runtime.Composable
import app.resources.DrawableRes2
import app.resources.StringResourceIds
import app.search.util.BrandNameHelper
import app.theme2.getString
import app.ui3.ButtonTone
import app.ui3.ImageContent
import app.ui3.MenuItem2
import app.ui3.NavAction
import app.ui3.SectionText
import app.ui3.rememberPainterImage

@Composable
internal fun FortuneBanner(
    isCashBack: Boolean,
    onPrimaryButtonClick: () -> Unit,
    onCloseClick: () -> Unit
) {
    // A true isCashBack picks the cash-back label and false picks the login label; only the label
    // changes, and the same onPrimaryButtonClick runs either way.
    val buttonText = if (isCashBack) {
        StringResourceIds.app_fortune_banner_cash_back
    } else {
        StringResourceIds.app_fortune_banner_login
    }

    SectionText(
        title = getString(StringResourceIds.app_fortune_banner_title),
        tone = ButtonTone.Error,
        primary = MenuItem2.remember(getString(buttonText)) {
            onPrimaryButtonClick()
        },
        image = ImageContent.Image(rememberPainterImage(DrawableRes2.ic_fortune_banner)),
        body = BrandNameHelper.getStringWithBrandName(
            getString(StringResourceIds.app_fortune_banner_description)
        ),
        navAction = NavAction.remember(type = NavAction.ActionType.Close, onClick = onCloseClick)
    )

}

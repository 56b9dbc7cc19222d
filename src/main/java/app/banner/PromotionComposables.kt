package app.banner

import androidx.compose.runtime.Composable
import app.graphics.AvatarSourceFactory
import app.icons2.getBookedout
import app.resources.StringResourceIds
import app.theme2.ComposeResources2
import app.theme2.CompositionLocals
import app.theme4.ContentColor
import app.theme4.ImageProperties
import app.theme4.drawIconWithSize
import app.ui.layout.AnimatedColumnScope
import app.ui.layout.AnimatedItemScope
import app.ui.layout.ColumnLayout
import app.ui.layout.Modifier3
import app.ui3.SizedSpacer
import app.ui3.Text
import bridge.IconResolver

internal object PromotionComposables {

    /**
     * The icon, title and description are each followed by a spacingM spacer, including after the
     * last text.
     */
    val bannerContent: @Composable AnimatedColumnScope.() -> Unit = {
        drawIconWithSize(
            IconResolver.resolve(AvatarSourceFactory.create(CompositionLocals.icons.getBookedout())),
            ImageProperties.SizeBig,
            ContentColor.ErrorColor,
        )
        SizedSpacer(size = CompositionLocals.spacing.spacingM)
        Text(
            ComposeResources2.getString(StringResourceIds.app_komoot_banner_promotion_ended_title),
            textStyle = CompositionLocals.typography.title,
        )
        SizedSpacer(size = CompositionLocals.spacing.spacingM)
        Text(
            ComposeResources2.getString(StringResourceIds.app_komoot_banner_promotion_ended_description),
            textStyle = CompositionLocals.typography.body,
        )
        SizedSpacer(size = CompositionLocals.spacing.spacingM)
    }

    /**
     * Wraps the same bannerContent in a padded ColumnLayout, so both entry points render identical
     * content.
     */
    val itemContent: @Composable AnimatedItemScope.() -> Unit = {
        ColumnLayout(Modifier3.padding(CompositionLocals.spacing.spacingM), content = bannerContent)
    }
}

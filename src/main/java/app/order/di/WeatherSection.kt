/*
 * Draws a titled weather section: a column, padded on all sides, that shows a fixed title and a
 * medium gap above caller-supplied content. The caller decides what the section body holds, and
 * this function supplies only the frame and the heading.
 */
package app.order.di

import androidx.compose.runtime.Composable
import components.ClickableStringDefaults
import app.ui3.SizedSpacer
import app.ui.layout.AnimatedColumnScope
import app.ui.layout.ColumnLayout
import app.ui.layout.Modifier3
import app.resources.StringResourceIds
import app.theme2.ComposeResources2
import app.theme2.CompositionLocals

@Composable
fun WeatherSectionContent(
    content: @Composable AnimatedColumnScope.() -> Unit,
) {
    // Bottom padding is large and top padding is medium, so the section sits closer to what comes
    // above it than to what follows.
    val bottomPadding = CompositionLocals.spacing.large
    val topPadding = CompositionLocals.spacing.medium
        ColumnLayout.Column(
            modifier = Modifier3
                .padding(
                    start = CompositionLocals.spacing.medium,
                    top = topPadding,
                    end = CompositionLocals.spacing.medium,
                    bottom = bottomPadding,
                )
        ) {
            ClickableStringDefaults(
                text = ComposeResources2.getString(StringResourceIds.app_booking_weather_title),
                style = CompositionLocals.fonts.title,
            )
            SizedSpacer.draw(height = CompositionLocals.spacing.medium)
            // Runs inside the column block with that block's receiver, so the caller's content
            // appears below the title and the spacer.
            content()
        }
    }

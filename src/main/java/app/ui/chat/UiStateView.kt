/*
 * Draws a full-width button from a ButtonState: a clipped box whose background animates between
 * the accent and disabled colours, holding a row with the label text and a trailing icon, plus an
 * empty overlay box. Activity drives the background colour, whether the box accepts clicks, and
 * the text style and icon tint. Text and icon are collected from the content's observable values
 * and fall back to a placeholder label and the theme's default icon.
 */
package app.ui.chat

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import app.theme2.CompositionLocals
import bridge.resolveIcon
import jd.createImageSource
import app.icons2.toTypedBridge
import app.ui3.ClickableString
import app.ui3.SizeModifiers
import app.ui3.SizedSpacer
import app.ui3.TextModifier
import app.theme4.ButtonStyle2
import app.theme4.ContentColor
import app.theme4.drawIconWithSize
import app.theme5.disabledStyle
import app.ui.layout.BoxModifier
import app.ui.layout.HtgBox
import app.ui.layout.HtgRow
import app.ui.layout.RowModifier
import app.ui.modifier.then
import app.ui.modifier.toModifier
import app.ui.material.collectAsStateOrNull

@Composable
fun StateContent(
    state: ButtonState,
    modifier: HtgModifier = HtgModifier.Default
) {
    // Any state other than ButtonState.Content emits nothing.
    when(state) {
        is ButtonState.Content -> {
            val backgroundColor by animateColorAsState(
                targetValue = if (state.isActive)
                    CompositionLocals.colorScheme.accent.primary
                else
                    CompositionLocals.colorScheme.accent.backgroundDisabled,
                label = "BackgroundColor"
            )
            // The caller's modifier is appended after clip, background and click handling.
            HtgBox(
                modifier = with(BoxModifier) {
                    fillMaxWidth()
                        .clip(CompositionLocals.shapes.defaultShape)
                        .background(backgroundColor)
                }
                    .run {
                        // Only an active state is clickable, and it must then carry non-null
                        // content or the !! throws.
                        if (state.isActive) clickable(
                            onClick = state.content!!.onClick,
                        )
                        else this
                    }
                    .then(modifier.toModifier()),
                contentAlignment = Alignment.Center
            ) {
                // The target is fixed at 0f, so the row below stays at alpha 1f - 0f = 1f and the
                // overlay box stays fully transparent.
                val progressIndicatorAlpha by animateFloatAsState(
                    targetValue = 0f,
                    label = "ProgressIndicatorAlpha"
                )
                HtgRow(
                    modifier = with(RowModifier) {
                        with(SizeModifiers) { RowModifier.fillMaxWidth() }
                            .padding(horizontal = CompositionLocals.spacing.horizontal)
                            .alpha(1f - progressIndicatorAlpha)
                    },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Shows Placeholder whenever content is null or the collected text is null.
                    val text = state.content?.text.collectAsStateOrNull().value ?: "Placeholder"
                    ClickableString(
                        text = text,
                        modifier = TextModifier.run {
                            padding(vertical = CompositionLocals.spacing.textVertical)
                        }.weight(1f),
                        style = CompositionLocals.typography.h3.let {
                            // Uses the disabled style only when content exists and is inactive;
                            // with null content, null == false is false and the plain h3 style is
                            // kept.
                            if (state.content?.isActive == false) it.disabledStyle() else it
                        }
                    )

                    SizedSpacer(width = CompositionLocals.spacing.iconGap)

                    // Falls back to the default icon until the content provides one
                    val icon = state.content?.resource.collectAsStateOrNull().value
                        ?: toTypedBridge(createImageSource(resolveIcon(CompositionLocals.icons)))

                    // The tint needs an explicit true, so null content gets the gray colour even
                    // though the text above keeps its normal style.
                    val color = if (state.content?.isActive == true) {
                        ContentColor.PrimaryColor
                    } else {
                        ContentColor.GrayDarkColor
                    }

                    drawIconWithSize(
                        source = icon,
                        size = ButtonStyle2.IconSize,
                        contentColor = color
                    )
                }

                // Stacked centred over the row inside the same box, this empty child takes the
                // progress alpha while the row takes one minus it.
                HtgBox(
                    modifier = with(BoxModifier) {
                        fillMaxWidth()
                            .alpha(progressIndicatorAlpha)
                    },
                    contentAlignment = Alignment.Center
                ) {

                }


            }
        }
    }
}

/*
 * Draws a small pill for a status tone. The tone's content colour fills a rounded background, and
 * its border colour tints an optional leading icon and the caption text.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.Icon
import androidx.compose.foundation.layout.size
import bridge.TypedBridge
import app.theme4.IconSize
import app.ui.material.IconDrawable
import components.HtgText
import layout.HtgRow
import theme.HtgTheme

@Composable
fun BadgedText(
	text: String,
	variation: StatusTone,
	icon: TypedBridge? =null
) {
	HtgRow(
		Modifier
			.background(
				Color(variation.contentColor(currentComposer, 0).toULong()),
				HtgTheme.shapes.small
			)
			.padding(
				HtgTheme.spacing.xSmall,
				HtgTheme.spacing.xxSmall
			),
		Arrangement.Center,
		Alignment.CenterVertically
	) {
		val color = Color(variation.borderColor(currentComposer, 0).toULong())

		icon?.also{
			val modifier = Modifier.size(IconSize.Small.size)
			// Drawable icons are drawn from a painter; any other bridge is turned into an
			// ImageVector.
			if (it is IconDrawable) Icon(it.getPainter(currentComposer, 0), null, modifier, color)
			else Icon(it.createImageVector(currentComposer, 0), null, modifier, color)

			// The spacer exists only when an icon is shown, so text alone has no leading gap.
			SizedSpacer(width = HtgTheme.spacing.xSmall)
		}

		HtgText(
			text = text,
			style = HtgTheme.typography.caption.copy(color = color)
		)
	}
}

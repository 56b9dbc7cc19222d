package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import bridge.TypedBridge
import app.theme4.ButtonStyle2
import app.theme4.ContentColor
import icons.drawIconWithSize
import layout.ThemedModifier
import layout.ThemedModifier.Companion.background
import layout.ThemedModifier.Companion.padding
import layout.ThemedRow
import app.theme2.CompositionLocals
import app.theme5.ThemeFonts

@Composable
fun BadgedText(
	text: String,
	variation: StatusTone,
	icon: TypedBridge? =null
) {
	// The content color fills the badge, and the border color is used for the icon and the text.
	ThemedRow(
		ThemedModifier
			.background(
				variation.getContentColor(),
				CompositionLocals.hapticFeedback.badgeShape
			)
			.padding(
				CompositionLocals.focusManager.badgePadding,
				CompositionLocals.focusManager.badgeGap
			),
		Arrangement.Center,
		Alignment.CenterVertically
	) {
		val color = variation.getBorderColor()

		icon?.also{
			drawIconWithSize(
				icon = it,
				size = ButtonStyle2.IconSize,
				contentColor = ContentColor.CustomColor(color),
				null
			)

			// The gap comes only after an icon, so a text-only badge has no leading space.
			SizedSpacer.draw(width = CompositionLocals.focusManager.badgeGap)
		}

		ClickableString(
			text = text,
			style = ThemeFonts.headlineStyle(CompositionLocals.configuration.badgeTextStyle).withColor(color)
		)
	}
}

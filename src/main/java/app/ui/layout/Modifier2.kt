package app.ui.layout

import app.ui.modifier.ComposeModifier

/**
 * The companion object lets the bare name Modifier2 serve as a starting value.
 */
interface Modifier2 : ComposeModifier {

	/**
	 * The empty modifier. Every modifier operation is forwarded to a [ComposeModifierWrapper].
	 */
	companion object : Modifier2 by ComposeModifierWrapper()
}

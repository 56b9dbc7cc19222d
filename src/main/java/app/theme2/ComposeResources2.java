/*
 * Looks up a painter or a string by resource id through ComposeResources, each inside its own
 * replaceable group keyed by a fixed number. Every start call is matched by an end call, so the
 * composer's groups stay balanced.
 */
package app.theme2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;

public abstract class ComposeResources2 {
	public static final Painter getPainter(int resId, Composer composer, int changed) {
		composer.startReplaceableGroup(1667592023);
		// The forwarded flags keep bits 1 to 3 of changed and set bits 4 and 5. For example,
		// changed 7 gives 7 & 14 = 6, then 6 | 48 = 54.
		Painter painter = ComposeResources.INSTANCE.painterResource(resId, composer, changed & 14 | 48);
		composer.endReplaceableGroup();
		return painter;
	}

	public static final String getString(int resId, Composer composer, int changed) {
		composer.startReplaceableGroup(-489638333);
		String string = ComposeResources.INSTANCE.stringResource(resId, composer, changed & 14 | 48);
		composer.endReplaceableGroup();
		return string;
	}
}

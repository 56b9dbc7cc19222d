/*
 * Composable helper that keeps one MarkerDiffer across recompositions: the first call creates and
 * stores it, and later calls return the remembered instance.
 */
package app.listing2;

import androidx.compose.runtime.Composer;

public abstract class RememberHolder {
	public static final MarkerDiffer rememberState(Composer composer, int changed) {
		composer.startReplaceableGroup(-255644214);
		composer.startReplaceableGroup(945806896);
		Object value = composer.rememberedValue();
		// The Empty sentinel means nothing is stored in this slot yet.
		if (value == Composer.Companion.getEmpty()) {
			value = new MarkerDiffer();
			composer.updateRememberedValue(value);
		}
		MarkerDiffer differ = (MarkerDiffer) value;
		// Both groups opened above are closed in reverse order so the composer's group stack stays
		// balanced.
		composer.endReplaceableGroup();
		composer.endReplaceableGroup();
		return differ;
	}
}

/*
 * Holds a static composition local of Spacing. Its default comes from
 * AutocompleteComponent.getSpacing() whenever no provider supplies a value. current reads the
 * value from the Composer inside a replaceable group, and getLocalValue exposes the local so a
 * caller can provide a different Spacing.
 */
package app.theme5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import app.resources.AutocompleteComponent;

public abstract class LocalPalette {

    private static final ProvidableCompositionLocal<Spacing> localValue = CompositionLocalKt.staticCompositionLocalOf(
            () -> createDefaultSpacing());

    private static final Spacing createDefaultSpacing() {
        return Spacing.Companion.create(AutocompleteComponent.getSpacing());
    }

    public static final Spacing current(Composer composer, int i) {
        composer.startReplaceableGroup(-311493595);
        Spacing spacing = (Spacing) composer.consume(localValue);
        composer.endReplaceableGroup();
        return spacing;
    }

    public static final ProvidableCompositionLocal<Spacing> getLocalValue() {
        return localValue;
    }
}

package app.theme5;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import theme.SpacingValues;

/**
 * Holds a static composition local of HtgRadius. When no value is provided, the default is created
 * from new SpacingValues.
 */
public abstract class LocalThemeProvider {

    private static final ProvidableCompositionLocal<HtgRadius> localValue = CompositionLocalKt.staticCompositionLocalOf(
            () -> createDefaultRadius());

    private static final HtgRadius createDefaultRadius() {
        return HtgRadius.Companion.createRadius(new SpacingValues());
    }

    public static final ProvidableCompositionLocal<HtgRadius> getLocalValue() {
        return localValue;
    }
}

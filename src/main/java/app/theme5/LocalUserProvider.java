package app.theme5;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import app.resources.ElevationDefaults;

/**
 * Holds a static composition local of Elevation. When no value is provided, the default is built
 * from ElevationDefaults.getDefaultElevation().
 */
public abstract class LocalUserProvider {

    private static final ProvidableCompositionLocal<Elevation> localValue = CompositionLocalKt.staticCompositionLocalOf(
            () -> createDefaultElevation());

    private static final Elevation createDefaultElevation() {
        return Elevation.Companion.create(ElevationDefaults.getDefaultElevation());
    }

    public static final ProvidableCompositionLocal<Elevation> getLocalValue() {
        return localValue;
    }
}

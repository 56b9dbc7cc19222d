/*
 * Supplies remembered map settings for Compose map screens. rememberMapOptions builds an H_2 whose
 * style argument is a night map style loaded from a raw resource when the theme is dark, and null
 * otherwise. rememberMapUiSettings builds one P_2 with fixed arguments. Both keep their object in
 * the composer's remembered slot, so recomposition reuses it instead of building a new one.
 */
package app.map2;

import com.google.android.gms.maps.model.MapStyleOptions;

import M3.H_2;
import M3.P_2;

import app.resources.RawRes;
import app.theme2.CompositionLocals;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class MapComposeDefaults {
    /**
     * Only shared instance; the constructor is private, so callers reach both methods through
     * INSTANCE.
     */
    public static final MapComposeDefaults INSTANCE = new MapComposeDefaults();

    private MapComposeDefaults() {
    }

    public final H_2 rememberMapOptions(Composer $composer, int $changed) {
        $composer.startReplaceableGroup(1875719572);
        Context context = $composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        boolean isDark = CompositionLocals.INSTANCE.getTheme($composer, CompositionLocals.NO_FLAGS).isDark();
        $composer.startReplaceableGroup(1600456581);
        // The non-short-circuit OR calls changed for both values on every pass, so the composer
        // records the context and the dark flag each time. A switch between light and dark themes
        // therefore rebuilds the options with the matching style.
        boolean changed = $composer.changed(context) | $composer.changed(isDark);
        Object remembered = $composer.rememberedValue();
        if (changed || remembered == Composer.Companion.getEmpty()) {
            MapStyleOptions mapStyle = null;
            if (isDark) {
                mapStyle = MapStyleOptions.loadRawResourceStyle(context, RawRes.googlemap_style_night);
            }
            H_2 mapOptions = new H_2(false, false, false, false, null, mapStyle, null, 0.0f, 0.0f, 479, null);
            remembered = mapOptions;
            $composer.updateRememberedValue(remembered);
        }
        H_2 result = (H_2) remembered;
        $composer.endReplaceableGroup();
        $composer.endReplaceableGroup();
        return result;
    }

    public final P_2 rememberMapUiSettings(Composer $composer, int $changed) {
        $composer.startReplaceableGroup(423713044);
        $composer.startReplaceableGroup(-1604731837);
        Object remembered = $composer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            // No inputs are compared here, so the settings are built once for this place in the
            // composition and then reused unchanged.
            remembered = new P_2(false, false, false, false, false, false, false, false, false, false, 608, null);
            $composer.updateRememberedValue(remembered);
        }
        P_2 result = (P_2) remembered;
        $composer.endReplaceableGroup();
        $composer.endReplaceableGroup();
        return result;
    }
}

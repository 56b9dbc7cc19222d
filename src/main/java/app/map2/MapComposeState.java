/*
 * Creates one MapMarkerManager the first time this place in the composition runs and returns that
 * same instance on every recomposition, since no input is compared before reuse.
 */
package app.map2;

import androidx.compose.runtime.Composer;

import com.teldevo.feature.map.screen.MapMarkerManager;

public abstract class MapComposeState {
    public static final MapMarkerManager rememberMapScreenState(Composer $composer, int $changed) {
        $composer.startReplaceableGroup(238609567);
        $composer.startReplaceableGroup(-268154164);
        Object remembered = $composer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = new MapMarkerManager();
            $composer.updateRememberedValue(remembered);
        }
        MapMarkerManager result = (MapMarkerManager) remembered;
        $composer.endReplaceableGroup();
        $composer.endReplaceableGroup();
        return result;
    }
}

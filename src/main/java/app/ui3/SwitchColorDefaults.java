/*
 * Builds the Material3 SwitchColors that drawSwitch uses when a switch is given no colors. Every
 * color that is not transparent is read from the current theme through CompositionLocals. The
 * shared instance holds no state, so each call resolves the colors again from the composition it
 * runs in.
 */
package app.ui3;

import androidx.compose.material3.SwitchColors;
import androidx.compose.material3.SwitchDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;

import app.theme2.CompositionLocals;

final class SwitchColorDefaults {
    public static final SwitchColorDefaults INSTANCE = new SwitchColorDefaults();

    private SwitchColorDefaults() {
    }

    /**
     * $changed is not read, and each theme lookup passes 6 as its own changed flags. Must run
     * during composition, since it opens a replaceable group on $composer.
     */
    public SwitchColors defaultColors(Composer $composer, int $changed) {
        $composer.startReplaceableGroup(1026565201);
        SwitchDefaults switchDefaults = SwitchDefaults.INSTANCE;
        CompositionLocals compositionLocals = CompositionLocals.INSTANCE;
        // The checked thumb takes the neutral surface color and the checked track the accent base;
        // the same accent base is passed again for the checked icon.
        long checkedThumbColor = compositionLocals.getTheme($composer, 6).getNeutral().getSurface();
        long checkedTrackColor = compositionLocals.getTheme($composer, 6).getAccent().getBase();
        Color.Companion companion = Color.Companion;
        // Thumb, track, border and icon colors for the checked, unchecked and disabled states; borders stay transparent
        SwitchColors colors = switchDefaults.colors_V1nXRL4(checkedThumbColor, checkedTrackColor, companion.getTransparent_0d7_KjU(), compositionLocals.getTheme($composer, 6).getAccent().getBase(), compositionLocals.getTheme($composer, 6).getNeutral().getSurface(), compositionLocals.getTheme($composer, 6).getNeutral().getBase(), companion.getTransparent_0d7_KjU(), companion.getTransparent_0d7_KjU(), compositionLocals.getTheme($composer, 6).getNeutral().getSurface(), compositionLocals.getTheme($composer, 6).getNeutral().getMuted(), companion.getTransparent_0d7_KjU(), compositionLocals.getTheme($composer, 6).getNeutral().getSubtle(), compositionLocals.getTheme($composer, 6).getNeutral().getSurface(), compositionLocals.getTheme($composer, 6).getNeutral().getMuted(), companion.getTransparent_0d7_KjU(), companion.getTransparent_0d7_KjU(), $composer, 14156160, (SwitchDefaults.$stable << 18) | 0x36006, 0);
        // Closes the group opened at the start; the start and end calls must stay paired.
        $composer.endReplaceableGroup();
        return colors;
    }
}

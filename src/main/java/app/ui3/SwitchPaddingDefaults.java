/*
 * Returns switch padding as horizontal and vertical PaddingValues, filling each omitted argument
 * from its $default bit.
 */
package app.ui3;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.Dp;

import app.theme2.CompositionLocals;

public final class SwitchPaddingDefaults {
    public static final SwitchPaddingDefaults INSTANCE = new SwitchPaddingDefaults();

    private SwitchPaddingDefaults() {
    }

    public PaddingValues paddingValues(float paddingFill, float heightAdd, Composer $composer, int $changed, int $default) {
        $composer.startReplaceableGroup(893691751);
        // Bit 1 swaps paddingFill for the theme spacing and bit 2 swaps heightAdd for 6 dp;
        // $default 3 uses both defaults, and 0 uses neither.
        PaddingValues values = PaddingKt.PaddingValues_YgX7TsA(($default & 1) != 0 ? CompositionLocals.INSTANCE.getSpacing($composer, 6).getSpacing() : paddingFill, ($default & 2) != 0 ? Dp.constructor_impl(6) : heightAdd);
        $composer.endReplaceableGroup();
        return values;
    }
}

/*
 * Maps each icon size token to a fixed dp value instead of a theme value.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.Dp;

import kotlin.NoWhenBranchMatchedException;

import kotlin.enums.EnumEntriesKt;

/**
 * Icon size tokens.
 *
 * @property XLarge24 24dp.
 * @property Large20 20dp.
 * @property Medium16 16dp.
 * @property Small12 12dp.
 */
public enum IconSize {
    XLarge24,
    Large20,
    Medium16,
    Small12;

    private static final kotlin.enums.EnumEntries entries = EnumEntriesKt.enumEntries(values());

    /**
     * Returns constants rather than theme reads: XLarge24 gives 24 dp, Large20 gives 20, Medium16
     * gives 16 and Small12 gives 12, all as raw floats. The switch sits inside one replaceable
     * group, and the int argument is not read.
     */
    public final float size(Composer composer, int i) {
        float f;
        composer.startReplaceableGroup(-788932341);
        switch (this) {
            case XLarge24:
                f = Dp.constructor_impl((float) 24);
                break;
            case Large20:
                f = Dp.constructor_impl((float) 20);
                break;
            case Medium16:
                f = Dp.constructor_impl((float) 16);
                break;
            case Small12:
                f = Dp.constructor_impl((float) 12);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        composer.endReplaceableGroup();
        return f;
    }
}

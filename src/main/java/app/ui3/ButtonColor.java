/*
 * Maps each button color choice to a color read from the theme of the current composition. color()
 * looks the theme up through CompositionLocals and returns its packed long color value. The enum's
 * entries list is built once from values().
 */
package app.ui3;

import androidx.compose.runtime.Composer;

import kotlin.NoWhenBranchMatchedException;

import kotlin.enums.EnumEntriesKt;

import app.theme2.CompositionLocals;

public enum ButtonColor {
    Primary,
    GreyLight,
    Success,
    Warning,
    Error;

    /**
     * Built once at class load from values(), so it holds the five constants in declaration order.
     */
    private static final kotlin.enums.EnumEntries entries = EnumEntriesKt.enumEntries(values());

    /**
     * Wraps the lookup in one outer replaceable group and gives each branch its own keyed group,
     * so the composer can tell which branch ran last time. GreyLight takes the neutral accent. The
     * other four take the border color of their palette, with Primary using the informational
     * palette. The int parameter is not read.
     */
    public final long color(Composer composer, int i) {
        composer.startReplaceableGroup(1011815056);
        long j;
        switch (this) {
            case GreyLight:
                composer.startReplaceableGroup(1835600812);
                j = CompositionLocals.instance.getTheme(composer, 6).getNeutral().getAccent();
                composer.endReplaceableGroup();
                break;
            case Error:
                composer.startReplaceableGroup(1835605837);
                j = CompositionLocals.instance.getTheme(composer, 6).getError().getBorder();
                composer.endReplaceableGroup();
                break;
            case Warning:
                composer.startReplaceableGroup(1835604237);
                j = CompositionLocals.instance.getTheme(composer, 6).getWarning().getBorder();
                composer.endReplaceableGroup();
                break;
            case Success:
                composer.startReplaceableGroup(1835602509);
                j = CompositionLocals.instance.getTheme(composer, 6).getSuccess().getBorder();
                composer.endReplaceableGroup();
                break;
            case Primary:
                composer.startReplaceableGroup(1835599117);
                j = CompositionLocals.instance.getTheme(composer, 6).getInformational().getBorder();
                composer.endReplaceableGroup();
                break;
            // Cannot be reached for the five declared constants. It opens and closes an empty
            // group before throwing.
            default:
                composer.startReplaceableGroup(1835597446);
                composer.endReplaceableGroup();
                throw new NoWhenBranchMatchedException();
        }
        composer.endReplaceableGroup();
        return j;
    }
}

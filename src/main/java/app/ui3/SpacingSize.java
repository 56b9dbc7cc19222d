/*
 * Spacing size choice whose spacing method reads the theme's large spacing token.
 */
package app.ui3;

import androidx.compose.runtime.Composer;

import app.theme2.CompositionLocals;

import kotlin.enums.EnumEntriesKt;

public enum SpacingSize {
    Normal,
    Small;

    private static final kotlin.enums.EnumEntries entries = EnumEntriesKt.enumEntries(values());

    /**
     * Normal and Small both return the same large spacing, because the method never switches on
     * the constant.
     */
    public final float spacing(Composer composer, int i) {
        composer.startReplaceableGroup(1594833330);
        float largeSpacing = CompositionLocals.instance.getSpacing(composer, 6).getLargeSpacing();
        composer.endReplaceableGroup();
        return largeSpacing;
    }
}

/*
 * Maps a width choice to a dp amount read from the theme's spacing tokens, so it needs an active
 * composition.
 */
package app.ui3;

import androidx.compose.runtime.Composer;

import kotlin.NoWhenBranchMatchedException;

import kotlin.enums.EnumEntriesKt;

import app.theme2.CompositionLocals;

public enum ContentWidth {
    Tight,
    Wide;

    private static final kotlin.enums.EnumEntries entries = EnumEntriesKt.enumEntries(values());

    /**
     * Tight returns the regular spacing and Wide returns the large spacing. Each branch sits in
     * its own keyed group within an outer group, and the int argument is not read. For example,
     * Wide.width(composer, 0) yields getSpacing(...).getLargeSpacing().
     */
    public final float width(Composer composer, int i) {
        float f;
        composer.startReplaceableGroup(1134674166);
        switch (this) {
            case Tight:
                composer.startReplaceableGroup(815359608);
                f = CompositionLocals.instance.getSpacing(composer, 6).getSpacing();
                composer.endReplaceableGroup();
                break;
            case Wide:
                composer.startReplaceableGroup(815361110);
                f = CompositionLocals.instance.getSpacing(composer, 6).getLargeSpacing();
                composer.endReplaceableGroup();
                break;
            default:
                composer.startReplaceableGroup(815358051);
                composer.endReplaceableGroup();
                throw new NoWhenBranchMatchedException();
        }
        composer.endReplaceableGroup();
        return f;
    }
}

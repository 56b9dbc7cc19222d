package app.ui3;

import androidx.compose.runtime.Composer;

import app.theme2.CompositionLocals;

import sf.b_2;

public enum SpacingSize {
    Normal,
    Small;

    private static final sf.a_2 entries = b_2.a(values());

    /**
     * Returns the theme's large spacing for both constants; the receiver does not change the
     * result.
     */
    public final float spacing(Composer composer, int i) {
        composer.startReplaceableGroup(1594833330);
        float largeSpacing = CompositionLocals.instance.getFocusManager(composer, 6).getLargeSpacing();
        composer.endReplaceableGroup();
        return largeSpacing;
    }
}

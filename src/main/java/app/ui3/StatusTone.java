/*
 * Maps a status tone to two theme colors, one for content and one for borders, both read from the
 * theme in the current composition. Both methods follow one pattern: an outer replaceable group, a
 * keyed group for each tone, and a throw for any unmatched constant. Critical uses the theme's
 * error palette, Neutral uses the neutral palette, and the other three use palettes of the same
 * name.
 */
package app.ui3;

import androidx.compose.runtime.Composer;

import kotlin.NoWhenBranchMatchedException;

import kotlin.enums.EnumEntriesKt;

import app.theme2.CompositionLocals;

public enum StatusTone {
    Neutral,
    Informational,
    Critical,
    Warning,
    Success;

    private static final kotlin.enums.EnumEntries entries = EnumEntriesKt.enumEntries(values());

    /**
     * Neutral uses the muted neutral color, and the other four use the strong shade of their
     * palette; for example, Critical returns getError().getStrong(). The changed argument is not
     * read.
     */
    public final long contentColor(Composer composer, int changed) {
        composer.startReplaceableGroup(-553471100);
        long color;
        switch (this) {
            case Neutral:
                composer.startReplaceableGroup(-745861699);
                color = CompositionLocals.INSTANCE.getTheme(composer, 6).getNeutral().getMuted();
                composer.endReplaceableGroup();
                break;
            case Informational:
                composer.startReplaceableGroup(-745859779);
                color = CompositionLocals.INSTANCE.getTheme(composer, 6).getInformational().getStrong();
                composer.endReplaceableGroup();
                break;
            case Critical:
                composer.startReplaceableGroup(-745858083);
                color = CompositionLocals.INSTANCE.getTheme(composer, 6).getError().getStrong();
                composer.endReplaceableGroup();
                break;
            case Warning:
                composer.startReplaceableGroup(-745856355);
                color = CompositionLocals.INSTANCE.getTheme(composer, 6).getWarning().getStrong();
                composer.endReplaceableGroup();
                break;
            case Success:
                composer.startReplaceableGroup(-745854627);
                color = CompositionLocals.INSTANCE.getTheme(composer, 6).getSuccess().getStrong();
                composer.endReplaceableGroup();
                break;
            // Cannot be reached for the five declared constants. It opens and closes an empty
            // group before throwing NoWhenBranchMatchedException.
            default:
                composer.startReplaceableGroup(-745863146);
                composer.endReplaceableGroup();
                throw new NoWhenBranchMatchedException();
        }
        composer.endReplaceableGroup();
        return color;
    }

    /**
     * Neutral uses the neutral strong border, and the other tones use their palette's border
     * color; for example, Warning returns getWarning().getBorder(). For Warning, Success and
     * Critical, these are the same colors that ButtonColor returns for Warning, Success and Error.
     */
    public final long borderColor(Composer composer, int changed) {
        composer.startReplaceableGroup(2017866729);
        long color;
        switch (this) {
            case Neutral:
                composer.startReplaceableGroup(-6058672);
                color = CompositionLocals.INSTANCE.getTheme(composer, 6).getNeutral().getStrongBorder();
                composer.endReplaceableGroup();
                break;
            case Informational:
                composer.startReplaceableGroup(-6056942);
                color = CompositionLocals.INSTANCE.getTheme(composer, 6).getInformational().getBorder();
                composer.endReplaceableGroup();
                break;
            case Critical:
                composer.startReplaceableGroup(-6055374);
                color = CompositionLocals.INSTANCE.getTheme(composer, 6).getError().getBorder();
                composer.endReplaceableGroup();
                break;
            case Warning:
                composer.startReplaceableGroup(-6053774);
                color = CompositionLocals.INSTANCE.getTheme(composer, 6).getWarning().getBorder();
                composer.endReplaceableGroup();
                break;
            case Success:
                composer.startReplaceableGroup(-6052174);
                color = CompositionLocals.INSTANCE.getTheme(composer, 6).getSuccess().getBorder();
                composer.endReplaceableGroup();
                break;
            default:
                // Cannot be reached for the five declared constants; it leaves an empty group
                // behind before throwing.
                composer.startReplaceableGroup(-6060135);
                composer.endReplaceableGroup();
                throw new NoWhenBranchMatchedException();
        }
        composer.endReplaceableGroup();
        return color;
    }
}

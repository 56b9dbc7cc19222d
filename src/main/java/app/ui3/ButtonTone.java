/*
 * Derives a button's look from a tone: the ButtonStyle for its border and body, an optional
 * background color and a text color. The two style methods are plain switches. The color methods
 * read the theme from the composition, so they must run inside a composable call with the active
 * Composer. Default and Highlight share one pair of styles, and Error, Warning and Success share
 * another, so only the colors tell tones within a pair apart.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;

import kotlin.NoWhenBranchMatchedException;

import kotlin.enums.EnumEntriesKt;

import app.theme2.CompositionLocals;

public enum ButtonTone {
    Default,
    Highlight,
    Error,
    Warning,
    Success;

    private static final kotlin.enums.EnumEntries entries = EnumEntriesKt.enumEntries(values());

    /**
     * Default and Highlight give PrimaryOutline and the three status tones give Neutral; for
     * example, Warning.borderStyle() returns ButtonStyle.Neutral.
     */
    public final ButtonStyle borderStyle() {
        ButtonStyle buttonStyle;
        switch (this) {
            case Default:
            case Highlight:
                buttonStyle = ButtonStyle.PrimaryOutline;
                break;
            case Error:
            case Warning:
            case Success:
                buttonStyle = ButtonStyle.Neutral;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return buttonStyle;
    }

    /**
     * Returns a boxed Color or null. Only Default gets a background, the neutral border color, so
     * callers must treat null as no background for the other four tones. The group is opened and
     * closed on every path, so the composition keeps the same shape whichever tone is used.
     */
    public final Color backgroundColor(Composer composer, int i) {
        composer.startReplaceableGroup(-1841497948);
        Color color = null;
        if (this == Default) {
            color = Color.box_impl(CompositionLocals.instance.getTheme(composer, 6).getNeutral().getBorder());
        }
        composer.endReplaceableGroup();
        return color;
    }

    /**
     * Every tone except Default reads the strong shade of its palette, with Highlight using the
     * informational palette. Default reads the neutral text color. Each branch sits in its own
     * keyed group inside one outer group.
     */
    public final long textColor(Composer composer, int i) {
        composer.startReplaceableGroup(-1464003544);
        long j;
        switch (this) {
            case Default:
                composer.startReplaceableGroup(-2029662608);
                j = CompositionLocals.instance.getTheme(composer, 6).getNeutral().getText();
                composer.endReplaceableGroup();
                break;
            case Highlight:
                composer.startReplaceableGroup(-2029660843);
                j = CompositionLocals.instance.getTheme(composer, 6).getInformational().getStrong();
                composer.endReplaceableGroup();
                break;
            case Error:
                composer.startReplaceableGroup(-2029659115);
                j = CompositionLocals.instance.getTheme(composer, 6).getError().getStrong();
                composer.endReplaceableGroup();
                break;
            case Warning:
                composer.startReplaceableGroup(-2029657259);
                j = CompositionLocals.instance.getTheme(composer, 6).getWarning().getStrong();
                composer.endReplaceableGroup();
                break;
            case Success:
                composer.startReplaceableGroup(-2029655403);
                j = CompositionLocals.instance.getTheme(composer, 6).getSuccess().getStrong();
                composer.endReplaceableGroup();
                break;
            default:
                composer.startReplaceableGroup(-2029664166);
                composer.endReplaceableGroup();
                throw new NoWhenBranchMatchedException();
        }
        composer.endReplaceableGroup();
        return j;
    }

    /**
     * Default and Highlight give Flat and the status tones give Text. No theme lookup is involved,
     * so this needs no Composer.
     */
    public final ButtonStyle buttonVariant() {
        ButtonStyle buttonStyle;
        switch (this) {
            case Default:
            case Highlight:
                buttonStyle = ButtonStyle.Flat;
                break;
            case Error:
            case Warning:
            case Success:
                buttonStyle = ButtonStyle.Text;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return buttonStyle;
    }
}

/*
 * Holds every argument of one StyledButton.createButton call as a final field and replays that
 * call when invoked with a composer and a changed value. As a two-argument Kotlin function, it can
 * be stored and run again later with the same fifteen values; only the composer and the changed
 * value differ between runs.
 */
package app.ui3;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.theme5.ThemeFont;
import bridge.TypedBridge;
import kotlin.jvm.functions.Function2;

public final class SwitchContentLambda implements Function2 {
    public final String label;
    /**
     * item holds the ButtonStyle and options the ThemeFont; they go to createButton as its second
     * and third arguments.
     */
    public final ButtonStyle item;
    public final ThemeFont options;
    public final TypedBridge leadingIcon;
    public final TypedBridge trailingIcon;
    public final float horizontalInset;
    public final float verticalInset;
    public final PaddingValues contentPadding;
    public final long delayMillis;
    public final float cornerRadius;
    public final boolean enabled;
    public final boolean checked;
    public final Modifier modifier;
    /**
     * Both flag words go to createButton unchanged, alongside the composer's own changed value.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public SwitchContentLambda(String label, ButtonStyle item, ThemeFont options, TypedBridge leadingIcon, TypedBridge trailingIcon, float horizontalInset, float verticalInset, PaddingValues contentPadding, long delayMillis, float cornerRadius, boolean enabled, boolean checked, Modifier modifier, int changedFlags, int defaultFlags) {
        this.label = label;
        this.item = item;
        this.options = options;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.horizontalInset = horizontalInset;
        this.verticalInset = verticalInset;
        this.contentPadding = contentPadding;
        this.delayMillis = delayMillis;
        this.cornerRadius = cornerRadius;
        this.enabled = enabled;
        this.checked = checked;


        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Copies each field into a local and calls createButton in field order, returning whatever it
     * returns. composer must be a Composer and changed an Integer, or the casts throw
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        String label = this.label;
        ButtonStyle style = this.item;
        ThemeFont font = this.options;
        TypedBridge leadingFn = this.leadingIcon;
        TypedBridge trailingFn = this.trailingIcon;
        float horizontalInset = this.horizontalInset;
        float verticalInset = this.verticalInset;
        PaddingValues padding = this.contentPadding;
        long delay = this.delayMillis;
        float cornerRadius = this.cornerRadius;
        boolean enabled = this.enabled;
        boolean checked = this.checked;

        Modifier modifier = this.modifier;
        int changedFlags = this.changedFlags;
        int defaultFlags = this.defaultFlags;

        return StyledButton.createButton(label, style, font, leadingFn, trailingFn, horizontalInset, verticalInset, padding, delay, cornerRadius, enabled, checked, modifier, changedFlags, defaultFlags, (Composer) composer, (Integer) changed);
    }
}

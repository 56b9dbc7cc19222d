/*
 * Draws the temperature-low icon at the default IconSize in dark gray; apart from that icon
 * getter, the lookup chain and arguments match PreviewLambda3. Called as a Function2 with a
 * Composer and change mask, it returns Unit.
 */
package app.order.di;

import androidx.compose.runtime.Composer;

import app.icons.IconResourceMapper;
import app.icons3.TemperatureLowIconKt;
import app.theme2.CompositionLocals;
import app.theme4.ButtonStyle2;
import app.theme4.ContentColor;
import app.theme4.IconKt2;

import app.resources.IconResolver;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class PreviewLambda5 implements Function2 {
    public static final PreviewLambda5 INSTANCE = new PreviewLambda5();

    PreviewLambda5() { }

    public final void renderPreview(Composer composer, int $changed) {
        // draw unless nothing changed and the composer may skip this group
        if ((($changed & 0b1011) != 0b0010 || !composer.getSkipping())) {
            // The typography lookup, resolution and mapping run on each draw; nothing is stored in
            // the singleton.
            IconKt2.drawIconWithSize(TemperatureLowIconKt.getTemperatureLowIcon(IconResourceMapper.map(IconResolver.resolve(CompositionLocals.INSTANCE.getTypography()))), ButtonStyle2.IconSize.DEFAULT, ContentColor.GrayDarkColor.INSTANCE, null, null, composer, 0b110110110000, 16);
        } else {
            composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        renderPreview((Composer) arg1, ((Number) arg2).intValue());
        return Unit.INSTANCE;
    }
}

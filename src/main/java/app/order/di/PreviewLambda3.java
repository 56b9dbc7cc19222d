/*
 * Draws the temperature-high icon at the default IconSize in dark gray, obtaining it from the
 * theme typography through IconResolver, then IconResourceMapper, then the icon getter. Runs as a
 * Function2 taking a Composer and change mask.
 */
package app.order.di;

import androidx.compose.runtime.Composer;

import app.icons.IconResourceMapper;
import app.icons3.TemperatureHighIconKt;
import app.theme2.CompositionLocals;
import app.theme4.ButtonStyle2;
import app.theme4.ContentColor;
import app.theme4.IconKt2;

import app.resources.IconResolver;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class PreviewLambda3 implements Function2 {
    public static final PreviewLambda3 INSTANCE = new PreviewLambda3();

    PreviewLambda3() { }

    public final void renderPreview(Composer composer, int $changed) {
        // draw unless nothing changed and the composer may skip this group
        if ((($changed & 0b1011) != 0b0010 || !composer.getSkipping())) {
            // The icon chain is evaluated inside out on every draw, so no icon is kept between
            // draws; the two nulls leave optional arguments unset.
            IconKt2.drawIconWithSize(TemperatureHighIconKt.getTemperatureHighIcon(IconResourceMapper.map(IconResolver.resolve(CompositionLocals.INSTANCE.getTypography()))), ButtonStyle2.IconSize.DEFAULT, ContentColor.GrayDarkColor.INSTANCE, null, null, composer, 0b110110110000, 16);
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

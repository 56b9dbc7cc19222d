/*
 * Draws a SizedSpacer with both size arguments zero when called as a Function2 with a Composer and
 * a change mask, then returns Unit.
 */
package app.order.di;

import androidx.compose.runtime.Composer;

import app.ui3.SizedSpacer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class PreviewLambda1 implements Function2 {
    public static final PreviewLambda1 INSTANCE = new PreviewLambda1();

    PreviewLambda1() { }

    public final void renderPreview(Composer composer, int $changed) {
        // draw unless nothing changed and the composer may skip this group
        if ((($changed & 0b1011) != 0b0010 || !composer.getSkipping())) {
            SizedSpacer.draw(null, 0.0F, 0.0F, composer, 0, 7);
        } else {
            composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        // The second argument is unboxed through Number, so a null or non-Number value throws
        // before anything is drawn.
        renderPreview((Composer) arg1, ((Number) arg2).intValue());
        return Unit.INSTANCE;
    }
}

/*
 * Draws a SizedSpacer whose first size argument is the theme's horizontal spacing and whose second
 * is zero, reached through Function2 with a Composer and change mask.
 */
package app.order.di;

import androidx.compose.runtime.Composer;

import app.theme2.CompositionLocals;
import app.ui3.SizedSpacer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class PreviewLambda2 implements Function2 {
    public static final PreviewLambda2 INSTANCE = new PreviewLambda2();

    PreviewLambda2() { }

    public final void renderPreview(Composer composer, int $changed) {
        // draw unless nothing changed and the composer may skip this group
        if ((($changed & 0b1011) != 0b0010 || !composer.getSkipping())) {
            // Spacing is read from CompositionLocals with the current Composer on every draw, not
            // cached in the singleton.
            SizedSpacer.draw(null, CompositionLocals.INSTANCE.getSpacing(composer, CompositionLocals.$stable).getHorizontalSpacing(), 0.0F, composer, 0, 5);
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

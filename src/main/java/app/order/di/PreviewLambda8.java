/*
 * Draws a SizedSpacer with zero for the first size and the theme's vertical spacing for the
 * second, the reverse of the horizontal spacers in PreviewLambda2, 4, 6 and 7.
 */
package app.order.di;

import androidx.compose.runtime.Composer;

import app.theme2.CompositionLocals;
import app.ui3.SizedSpacer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class PreviewLambda8 implements Function2 {
    public static final PreviewLambda8 INSTANCE = new PreviewLambda8();

    PreviewLambda8() { }

    public final void renderPreview(Composer composer, int $changed) {
        // draw unless nothing changed and the composer may skip this group
        if ((($changed & 0b1011) != 0b0010 || !composer.getSkipping())) {
            // Vertical spacing is read through the current Composer on every draw.
            SizedSpacer.draw(null, 0.0F, CompositionLocals.INSTANCE.getSpacing(composer, CompositionLocals.$stable).getVerticalSpacing(), composer, 0, 0b011);
        } else {
            composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        // Returns Unit once rendering or skipping finishes.
        renderPreview((Composer) arg1, ((Number) arg2).intValue());
        return Unit.INSTANCE;
    }
}

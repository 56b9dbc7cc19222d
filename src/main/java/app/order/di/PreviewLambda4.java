/*
 * Same drawing as PreviewLambda2: a SizedSpacer whose first size is the theme's horizontal spacing
 * and second is zero; OrderPreviewLambdas wraps it under a different key.
 */
package app.order.di;

import androidx.compose.runtime.Composer;

import app.theme2.CompositionLocals;
import app.ui3.SizedSpacer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class PreviewLambda4 implements Function2 {
    public static final PreviewLambda4 INSTANCE = new PreviewLambda4();

    PreviewLambda4() { }

    public final void renderPreview(Composer composer, int $changed) {
        // draw unless nothing changed and the composer may skip this group
        if ((($changed & 0b1011) != 0b0010 || !composer.getSkipping())) {
            // Reads the spacing through the current Composer on each draw.
            SizedSpacer.draw(null, CompositionLocals.INSTANCE.getSpacing(composer, CompositionLocals.$stable).getHorizontalSpacing(), 0.0F, composer, 0, 5);
        } else {
            composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        // A non-Number second argument fails at the cast.
        renderPreview((Composer) arg1, ((Number) arg2).intValue());
        return Unit.INSTANCE;
    }
}

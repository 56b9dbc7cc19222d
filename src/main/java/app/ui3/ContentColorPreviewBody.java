/*
 * Composable body that draws the small check icon at small scale, tinted with the content color
 * that the surrounding composition provides.
 */
package app.ui3;

import androidx.compose.material3.ContentColorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.avatar.AvatarSourceFactory;
import app.icons2.CheckSmallIconKt;
import app.theme2.CompositionLocals;
import app.theme4.ButtonStyle2;
import app.theme4.ContentColor;
import app.theme4.IconScale;
import bridge.IconResolver;

final class ContentColorPreviewBody implements Function2 {
    public static final ContentColorPreviewBody instance = new ContentColorPreviewBody();

    ContentColorPreviewBody() {
    }

    /**
     * Skips only when the changed flags report no change and the composer allows skipping;
     * otherwise it draws. The tint is read from LocalContentColor at call time, unboxed to its
     * long value and wrapped in ContentColor.CustomColor. This makes the icon follow the content
     * color of the caller's scope.
     */
    public final void render(Composer composer, int changed) {
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            ButtonStyle2.drawIconWithSize(CheckSmallIconKt.getCheckSmallIcon(AvatarSourceFactory.create(IconResolver.resolve(CompositionLocals.instance.getTypography()))), IconScale.Small.INSTANCE, new ContentColor.CustomColor(((Color) composer.consume(ContentColorKt.getLocalContentColor())).unbox_impl(), null), null, null, composer, 48, 24);
        } else {
            composer.skipToGroupEnd();
        }
    }

    /**
     * Adapts the body to Function2: it casts both arguments, renders, and returns Unit.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        render((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}

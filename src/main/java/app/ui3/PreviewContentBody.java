/*
 * Composable body that draws the search icon at medium scale in the default content color.
 */
package app.ui3;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.avatar.AvatarSourceFactory;
import app.icons2.SearchIconHolder;
import app.theme2.CompositionLocals;
import app.theme4.ButtonStyle2;
import app.theme4.ContentColor;
import app.theme4.IconScale;
import bridge.IconResolver;

final class PreviewContentBody implements Function2 {
    public static final PreviewContentBody instance = new PreviewContentBody();

    PreviewContentBody() {
    }

    /**
     * Draws unless the changed flags report no change and the composer allows skipping. It passes
     * ContentColor.Default rather than reading LocalContentColor, so its tint does not follow the
     * surrounding content color.
     */
    public final void render(Composer composer, int changed) {
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            ButtonStyle2.drawIconWithSize(SearchIconHolder.getIcon(AvatarSourceFactory.create(IconResolver.resolve(CompositionLocals.instance.getTypography()))), IconScale.Medium.INSTANCE, ContentColor.Default.INSTANCE, null, null, composer, 432, 24);
        } else {
            composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Casts the Function2 arguments and forwards them to render, then returns Unit.
        render((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}

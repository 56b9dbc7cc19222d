/*
 * Composable body with no content, used as the lambda behind EmptyPreview.
 */
package app.ui3;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class EmptyPreviewBody implements Function2 {
    public static final EmptyPreviewBody instance = new EmptyPreviewBody();

    EmptyPreviewBody() {
    }

    /**
     * Skips to the group end only when nothing changed and skipping is allowed; otherwise it
     * returns without emitting anything.
     */
    public final void render(Composer composer, int changed) {
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        render((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}

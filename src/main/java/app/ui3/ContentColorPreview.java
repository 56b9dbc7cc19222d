/*
 * Holds one composable lambda, created once in a static field, that renders
 * ContentColorPreviewBody. getContent returns that shared instance.
 */
package app.ui3;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class ContentColorPreview {
    public static final ContentColorPreview instance = new ContentColorPreview();

    public static Function2 content = ComposableLambdaKt.composableLambdaInstance(1468292217, false, ContentColorPreviewBody.instance);

    public final Function2 getContent() {
        return content;
    }
}

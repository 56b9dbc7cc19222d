/*
 * Holds one composable lambda, created once in a static field, that renders PreviewContentBody.
 * getContent returns that shared instance.
 */
package app.ui3;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class PreviewContent {
    public static final PreviewContent instance = new PreviewContent();

    public static Function2 content = ComposableLambdaKt.composableLambdaInstance(1981636906, false, PreviewContentBody.instance);

    public final Function2 getContent() {
        return content;
    }
}

/*
 * Holds a single composable lambda, built once in a static field, whose body, EmptyPreviewBody,
 * emits nothing.
 */
package app.ui3;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class EmptyPreview {
    public static final EmptyPreview instance = new EmptyPreview();

    public static Function2 content = ComposableLambdaKt.composableLambdaInstance(-52818790, false, EmptyPreviewBody.instance);

    public final Function2 getContent() {
        return content;
    }
}

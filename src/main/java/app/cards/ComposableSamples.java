/*
 * Stores two Compose lambdas, built from the PreviewOne and PreviewTwo singletons, in static
 * fields that the instance getters return.
 */
package app.cards;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class ComposableSamples {
    public static final ComposableSamples instance = new ComposableSamples();

    public static Function2 previewOne = ComposableLambdaKt.composableLambdaInstance(925754015, false, PreviewOne.instance);

    public static Function2 previewTwo = ComposableLambdaKt.composableLambdaInstance(-1230546786, false, PreviewTwo.instance);

    public final Function2 getPreviewOne() {
        return previewOne;
    }

    public final Function2 getPreviewTwo() {
        return previewTwo;
    }

}

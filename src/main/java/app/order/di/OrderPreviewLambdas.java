/*
 * Holds eight composable lambdas, each created once during class initialisation by passing a
 * PreviewLambdaN singleton to ComposableLambdaKt.composableLambdaInstance with its own integer key
 * and tracking turned off. The static fields are public and not final, so any code may reassign
 * them, and the getters, reached through INSTANCE, then return the new value.
 */
package app.order.di;

import kotlin.jvm.functions.Function2;

public final class OrderPreviewLambdas {
    public static final OrderPreviewLambdas INSTANCE = new OrderPreviewLambdas();

    /**
     * Zero-sized SizedSpacer; the keys across these eight fields all differ.
     */
    public static Function2 previewLambda1 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
            -1785239765,
            false,
            app.order.di.PreviewLambda1.INSTANCE);

    public final Function2 getPreviewLambda1() {
        return previewLambda1;
    }

    /**
     * Spacer sized by the theme's horizontal spacing, as are previewLambda4, 6 and 7.
     */
    public static Function2 previewLambda2 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
            -500177236,
            false,
            app.order.di.PreviewLambda2.INSTANCE);

    public final Function2 getPreviewLambda2() {
        return previewLambda2;
    }

    /**
     * Draws the temperature-high icon in dark gray.
     */
    public static Function2 previewLambda3 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
            784885293,
            false,
            app.order.di.PreviewLambda3.INSTANCE);

    public final Function2 getPreviewLambda3() {
        return previewLambda3;
    }

    /**
     * Horizontal-spacing spacer, the same drawing as previewLambda2 under a different key.
     */
    public static Function2 previewLambda4 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
            2069947822,
            false,
            app.order.di.PreviewLambda4.INSTANCE);

    public final Function2 getPreviewLambda4() {
        return previewLambda4;
    }

    /**
     * Draws the temperature-low icon in dark gray.
     */
    public static Function2 previewLambda5 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
            -939956945,
            false,
            app.order.di.PreviewLambda5.INSTANCE);

    public final Function2 getPreviewLambda5() {
        return previewLambda5;
    }

    /**
     * Another horizontal-spacing spacer.
     */
    public static Function2 previewLambda6 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
            -1356391117,
            false,
            app.order.di.PreviewLambda6.INSTANCE);

    public final Function2 getPreviewLambda6() {
        return previewLambda6;
    }

    public static Function2 previewLambda7 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
            -460159947,
            false,
            app.order.di.PreviewLambda7.INSTANCE);

    public final Function2 getPreviewLambda7() {
        return previewLambda7;
    }

    /**
     * Spacer sized by the theme's vertical spacing instead of horizontal.
     */
    public static Function2 previewLambda8 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
            735495732,
            false,
            app.order.di.PreviewLambda8.INSTANCE);

    public final Function2 getPreviewLambda8() {
        return previewLambda8;
    }
}

package app.theme5;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.graphics.RectangleShapeKt;

import theme.SpacingValues;

/**
 * Holds a static composition local of ShapeSet, whose default is built from a radius derived from
 * new SpacingValues. It also keeps one shared rectangle ShapeProvider, returned by
 * getDefaultShape, which is created once when the class loads.
 */
public abstract class LocalShapeProvider {

    private static final ProvidableCompositionLocal<ShapeSet> local = CompositionLocalKt.staticCompositionLocalOf(
            () -> createDefaultShapes());

    private static final ShapeProvider defaultShape = new HtgShapeImpl(RectangleShapeKt.getRectangleShape());

    private static final ShapeSet createDefaultShapes() {
        return HtgShapesImpl.Companion.createShapes(HtgRadius.Companion.createRadius(new SpacingValues()));
    }

    public static final ShapeProvider getDefaultShape() {
        return defaultShape;
    }

    public static final ProvidableCompositionLocal<ShapeSet> getLocal() {
        return local;
    }
}

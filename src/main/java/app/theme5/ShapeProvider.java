/*
 * Supplies a single Compose Shape; LocalShapeProvider wraps a rectangle in one.
 */
package app.theme5;

import androidx.compose.ui.graphics.Shape;

public interface ShapeProvider {
    Shape getShape();
}

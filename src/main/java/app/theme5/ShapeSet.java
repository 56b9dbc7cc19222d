/*
 * Groups nine ShapeProvider slots read by name. LocalShapeProvider builds the default set from a
 * radius derived from SpacingValues.
 */
package app.theme5;

public interface ShapeSet {
    ShapeProvider getRectangle();

    ShapeProvider getSmall();

    ShapeProvider getMedium();

    ShapeProvider getLarge();

    ShapeProvider getPill();

    ShapeProvider getChatUser();

    ShapeProvider getChatPartner();

    ShapeProvider getBottomSheet();

    ShapeProvider getTabSelectionUnderline();
}

package app.theme5;

/**
 * One provider per named slot; implementations must supply all nine.
 */
public interface ShapeSet {
    ShapeProvider card();

    ShapeProvider chip();

    ShapeProvider dialog();

    ShapeProvider extraLarge();

    ShapeProvider large();

    ShapeProvider medium();

    ShapeProvider pill();

    ShapeProvider sheet();

    ShapeProvider small();
}

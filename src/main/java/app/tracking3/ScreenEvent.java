/*
 * Abstract Event base whose subclasses each give their schema through getSchema.
 */
package app.tracking3;

public abstract class ScreenEvent extends Event {

    protected ScreenEvent() {}

    public abstract String getSchema();
}

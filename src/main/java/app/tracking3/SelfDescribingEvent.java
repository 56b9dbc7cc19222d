/*
 * Abstract Event whose concrete subclasses must each name their schema through getSchema.
 */
package app.tracking3;

public abstract class SelfDescribingEvent extends Event {

    protected SelfDescribingEvent() {}

    public abstract String getSchema();
}

package app.tracking3;

import java.util.Map;

/**
 * The base of the tracker's events: each event gives the context entities sent with it.
 */
public abstract class Event {

    protected Event() {}

    public abstract Map getContext();
}

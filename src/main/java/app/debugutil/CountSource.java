package app.debugutil;

/**
 * Exposes one resource id.
 */
public interface CountSource {
    int getResourceId();
}

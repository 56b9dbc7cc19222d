package app.debugutil;

/**
 * Exposes one integer count.
 */
public interface CountSource {
    int getCount();
}

/*
 * Read-only contract that exposes a name string and an integer version.
 */
package app.holder;

public interface ResourceText {
    String getName();
    int getVersion();
}

/*
 * Three int constants; as static final literals they are inlined into callers at compile time.
 */
package app.narrative;

public abstract class Constants {
    public static final int firstValue = 25;
    public static final int secondValue = 33;
    public static final int thirdValue = 42;
}

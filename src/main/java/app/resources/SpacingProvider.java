/*
 * Declares four int getters; Spacing has matching methods but doesn't implement it.
 */
package app.resources;

public interface SpacingProvider{

    public int getLarge();

    public int getMedium();

    public int getSmall();

    public int getXSmall();
}

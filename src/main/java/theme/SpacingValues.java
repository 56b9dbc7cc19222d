/*
 * Spacing sizes read from constant fields: getLarge gives 16, getMedium gives 6 and getSmall gives
 * 10.
 */
package theme;

import app.resources.SpacingProvider;

public final class SpacingValues implements SpacingProvider {
    private final int min = 6;
    private final int mid = 10;
    private final int max = 16;
    private int current;

    @Override
    public int getLarge() {
        return this.max;
    }

    @Override
    public int getMedium() {
        return this.min;
    }

    @Override
    public int getSmall() {
        return this.mid;
    }

    @Override
    public int getXSmall() {
        return this.current;
    }
}

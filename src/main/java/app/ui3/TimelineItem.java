/*
 * Immutable value for one timeline item: its index, its pixel height and whether it is first or
 * last, with equality over all four fields.
 */
package app.ui3;

public final class TimelineItem {
    private final int index;
    private final int heightPx;
    private final boolean isFirst;
    private final boolean isLast;

    public TimelineItem(int index, int heightPx, boolean isFirst, boolean isLast) {
        this.index = index;
        this.heightPx = heightPx;
        this.isFirst = isFirst;
        this.isLast = isLast;
    }

    public final int getHeightPx() {
        return this.heightPx;
    }

    public final int getIndex() {
        return this.index;
    }

    public final boolean isFirst() {
        return this.isFirst;
    }

    public final boolean isLast() {
        return this.isLast;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TimelineItem)) {
            return false;
        }
        TimelineItem that = (TimelineItem) other;
        // Equal only when index, heightPx, isFirst and isLast all match.
        return this.index == that.index && this.heightPx == that.heightPx && this.isFirst == that.isFirst && this.isLast == that.isLast;
    }

    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, so items that equals() treats
        // as equal get equal hashes.
        return (((((Integer.hashCode(this.index) * 31) + Integer.hashCode(this.heightPx)) * 31) + Boolean.hashCode(this.isFirst)) * 31) + Boolean.hashCode(this.isLast);
    }

    public String toString() {
        return "HtgTimelineItem(index=" + this.index + ", heightPx=" + this.heightPx + ", isFirst=" + this.isFirst + ", isLast=" + this.isLast + ")";
    }
}

/*
 * Holds three int levels, small, medium and large, as an immutable value whose equality, hash and
 * text all use the three fields. The constructor stores any ints as given, without checking that
 * they ascend.
 */
package app.resources;

public final class Elevation {
    private final int small;
    private final int medium;
    private final int large;

    public Elevation(int small, int medium, int large) {
        this.small = small;
        this.medium = medium;
        this.large = large;
    }


    public final int getSmall() {
        return small;
    }

    public final int getMedium() {
        return medium;
    }

    public final int getLarge() {
        return large;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // The class is final, so this instanceof test accepts only Elevation instances and rejects
        // null.
        if (!(obj instanceof Elevation)) return false;

        Elevation other = (Elevation) obj;

        if (this.small != other.small) return false;
        if (this.medium != other.medium) return false;
        return (this.large == other.large);
    }

    @Override
    public int hashCode() {
        // For (3, 6, 9): 3, then 31*3+6 = 99, then 31*99+9 = 3078.
        int result = Integer.hashCode(small);
        result = 31 * result + Integer.hashCode(medium);
        result = 31 * result + Integer.hashCode(large);
        return result;
    }

    @Override
    public String toString() {
        return "Elevation(small=" + small + ", medium=" + medium + ", large=" + large + ")";
    }
}

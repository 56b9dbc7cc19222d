/*
 * Holds twelve int sizes that are set once through the constructor and then compared by value.
 * Every field is final and has a getter, so the values can be read but never changed after
 * construction. equals and hashCode both cover all twelve fields, so two instances built from the
 * same arguments are equal and hash alike, which lets them serve as map keys.
 */
package app.resources;

public final class Spacing{

    private final int zero;

    private final int one;

    private final int two;

    private final int xxxSmall;

    private final int xxSmall;

    private final int xSmall;

    private final int small;

    private final int medium;

    private final int large;

    private final int xLarge;

    private final int xxLarge;

    private final int xxxLarge;

        /**
         * Arguments map to fields strictly by position, and nothing checks their order or sign.
         * AutocompleteComponent passes 0, 1, 2, 4, 8, 12, 16, 24, 32, 40, 48, 56, giving zero=0,
         * xxxSmall=4, small=16, medium=24 and xxxLarge=56.
         */
        public Spacing(int zero, int one, int two, int xxxSmall, int xxSmall, int xSmall, int small, int medium, int large, int xLarge, int xxLarge, int xxxLarge){

        this.zero = zero;
        this.one = one;
        this.two = two;
        this.xxxSmall = xxxSmall;
        this.xxSmall = xxSmall;
        this.xSmall = xSmall;
        this.small = small;
        this.medium = medium;
        this.large = large;
        this.xLarge = xLarge;
        this.xxLarge = xxLarge;
        this.xxxLarge = xxxLarge;
    }

    public final int getLarge() {
        return this.large;
    }

    public final int getMedium() {
        return this.medium;
    }

    public final int getOne() {
        return this.one;
    }

    public final int getSmall() {
        return this.small;
    }

    public final int getTwo() {
        return this.two;
    }

    /**
     * Returns false for null or any non-Spacing, since instanceof fails for both, and otherwise
     * stops at the first of the twelve fields that differs.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Spacing)) {
            return false;
        }
        final Spacing that = (Spacing) other;
        if ((this.zero != that.zero)) {
            return false;
        }
        if ((this.one != that.one)) {
            return false;
        }
        if ((this.two != that.two)) {
            return false;
        }
        if ((this.xxxSmall != that.xxxSmall)) {
            return false;
        }
        if ((this.xxSmall != that.xxSmall)) {
            return false;
        }
        if ((this.xSmall != that.xSmall)) {
            return false;
        }
        if ((this.small != that.small)) {
            return false;
        }
        if ((this.medium != that.medium)) {
            return false;
        }
        if ((this.large != that.large)) {
            return false;
        }
        if ((this.xLarge != that.xLarge)) {
            return false;
        }
        if ((this.xxLarge != that.xxLarge)) {
            return false;
        }
        if ((this.xxxLarge != that.xxxLarge)) {
            return false;
        }
        return true;
    }

    /**
     * Unlike the other getters, this one carries a Spacing suffix, so callers reach xLarge only
     * through getXLargeSpacing.
     */
    public final int getXLargeSpacing() {
        return this.xLarge;
    }

    public final int getXSmall() {
        return this.xSmall;
    }

    public final int getXXLarge() {
        return this.xxLarge;
    }

    /**
     * Folds the fields in declaration order as hash = 31 * hash + value, with Integer.hashCode
     * returning the int itself. For the shared instance, zero=0, one=1 and two=2 give 0, then
     * 31*0+1=1, then 31*1+2=33. Overflow wraps silently, and the result stays consistent with
     * equals.
     */
    @Override
    public int hashCode() {
        int hash = Integer.hashCode(this.zero);
        hash = (31 * hash) + Integer.hashCode(this.one);
        hash = (31 * hash) + Integer.hashCode(this.two);
        hash = (31 * hash) + Integer.hashCode(this.xxxSmall);
        hash = (31 * hash) + Integer.hashCode(this.xxSmall);
        hash = (31 * hash) + Integer.hashCode(this.xSmall);
        hash = (31 * hash) + Integer.hashCode(this.small);
        hash = (31 * hash) + Integer.hashCode(this.medium);
        hash = (31 * hash) + Integer.hashCode(this.large);
        hash = (31 * hash) + Integer.hashCode(this.xLarge);
        hash = (31 * hash) + Integer.hashCode(this.xxLarge);
        hash = (31 * hash) + Integer.hashCode(this.xxxLarge);
        return hash;
    }

    public final int getXXSmall() {
        return this.xxSmall;
    }

    public final int getXXXLarge() {
        return this.xxxLarge;
    }

    public final int getXXXSmall() {
        return this.xxxSmall;
    }

    public final int getZero() {
        return this.zero;
    }

    /**
     * Prints every field as name=value in declaration order; for the shared instance the output
     * begins Spacing(zero=0, one=1, two=2.
     */
    @Override
    public String toString() {
        return "Spacing(" + "zero=" + this.zero + ", " + "one=" + this.one + ", " + "two=" + this.two + ", " + "xxxSmall=" + this.xxxSmall + ", xxSmall=" + this.xxSmall + ", xSmall=" + this.xSmall + ", small=" + this.small + ", medium=" + this.medium + ", large=" + this.large + ", xLarge=" + this.xLarge + ", xxLarge=" + this.xxLarge + ", xxxLarge=" + this.xxxLarge + ")";
    }
}

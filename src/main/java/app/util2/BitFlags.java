/*
 * Tests whether every bit of a mask is set in a flag set.
 */
package app.util2;

public abstract class BitFlags {

    public static boolean hasFlag(int flags, int flag){
        // ORing adds nothing when all of flag's bits are already in flags: flags 0b0110 with flag
        // 0b0100 gives 0b0110, true; flag 0b1000 gives 0b1110, false; flag 0 is always true.
        return (flags | flag) == flags;
    }
}

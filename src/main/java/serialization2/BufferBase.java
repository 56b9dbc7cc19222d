/*
 * Abstract buffer with a size, capacity growth and a get accessor; the static ensureCapacity fills
 * in a default argument.
 */
package serialization2;

public abstract class BufferBase {

    public abstract int size();

    public abstract void ensureCapacity(int minCapacity);

    public static void ensureCapacity(BufferBase base, int minCapacity, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: ensureCapacity");
        }
        // A non-null marker throws above. If bit 1 of the mask is set, the default capacity is
        // size plus one, so size 4 gives 5.
        if ((mask & 1) != 0) {
            minCapacity = base.size() + 1;
        }
        base.ensureCapacity(minCapacity);
    }

    public abstract Object get();
}

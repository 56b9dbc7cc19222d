/*
 * Returns a pooled byte array when buffers yields one, and otherwise allocates a new array of
 * minSize.
 */
package app.io.util;

import kotlin.collections.k_2;

public abstract class ByteArrayPool {
    private final k_2<byte[]> buffers=new k_2<byte[]>();
    private int currentSize;
    protected final byte[] acquire(int minSize){
        byte[] result;
        // The lock covers buffers and currentSize together.
        synchronized(this) {
            result = (byte[]) this.buffers.v();
            if (result != null) {
                this.currentSize -= result.length / 2;
            } else {
                result = null;
            }
        }

        // A reused array is returned unchanged, so its length need not equal minSize.
        return result != null ? result : new byte[minSize];
    }
}

/*
 * Singleton pool whose acquireBuffer asks the base acquire for buffers with a minSize of 8196.
 */
package app.io.util;

public final class DefaultByteArrayPool extends ByteArrayPool {
    public static final DefaultByteArrayPool INSTANCE=new DefaultByteArrayPool();

    private DefaultByteArrayPool() {
    }

    public final byte[] acquireBuffer(){
        return this.acquire(8196);
    }
}

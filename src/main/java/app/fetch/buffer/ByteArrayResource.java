/*
 * Holds a byte array as a resource whose size is the array's length. recycle does nothing, so the
 * array stays readable after it is called.
 */
package app.fetch.buffer;

import C0.k_2;

import j0.c_2;

public class ByteArrayResource implements c_2<byte[]> {
    private final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        this.bytes = (byte[]) k_2.d(bytes);
    }

    @Override
    public Class<byte[]> a() {
        return byte[].class;
    }

    @Override
    public byte[] get() {
        return bytes;
    }

    @Override
    public int getSize() {
        return bytes.length;
    }

    @Override
    public void recycle() {

    }
}

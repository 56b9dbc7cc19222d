/*
 * Glide DataRewinder for ByteBuffer data. Each rewindAndGet sets the same buffer's position back
 * to 0 and returns it, so readers can start again from the beginning. cleanup releases nothing.
 */
package app.fetch.buffer;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferRewinder implements DataRewinder {
    private final ByteBuffer buffer;

    public ByteBufferRewinder(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public void cleanup() {
    }

    @Override
    public ByteBuffer rewindAndGet() {
        ((Buffer) buffer).position(0);
        // Only the position is reset. The limit stays as it was, so a buffer whose limit was
        // lowered stays short.
        return buffer;
    }

    public static class Factory implements DataRewinder.Factory<ByteBuffer> {

        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @Override
        public DataRewinder build(ByteBuffer data) {
            return createRewinder(data);
        }

        public DataRewinder createRewinder(ByteBuffer data) {
            return new ByteBufferRewinder(data);
        }
    }
}

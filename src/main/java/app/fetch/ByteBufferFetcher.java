/*
 * Hands the content of a ByteBuffer to a new ug.e object and returns it as a SourceResult with a
 * MEMORY source. The buffer's position is reset afterwards, so the same ByteBuffer can be fetched
 * again.
 */
package app.fetch;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import kotlin.coroutines.Continuation;

import n.L_2;

import options.FetchContext;

public final class ByteBufferFetcher implements Fetcher {
    private final ByteBuffer buffer;
    private final FetchContext options;

    public ByteBufferFetcher(ByteBuffer buffer, FetchContext options) {
        this.buffer = buffer;
        this.options = options;
    }

    @Override
    public Object fetch(Continuation completion) {
        ug.e source;
        // The finally block puts the position back to 0 even when write throws. The cast to Buffer
        // keeps the position call compatible with runtimes where ByteBuffer does not override it.
        try {
            source = new ug.e();
            source.write(this.buffer);
        } finally {
            ((Buffer) this.buffer).position(0);
        }
        // The MIME type is null because a raw buffer has no name or extension to take one from.
        return new SourceResult(L_2.a(source, this.options.getContext()), null, n.d_2.MEMORY);
    }

    public static final class Factory implements Fetcher.Factory {
        @Override
        public Fetcher create(Object data, FetchContext options, l.e imageLoader) {
            return createForBuffer((ByteBuffer) data, options, imageLoader);
        }

        public Fetcher createForBuffer(ByteBuffer buffer, FetchContext options, l.e imageLoader) {
            return new ByteBufferFetcher(buffer, options);
        }
    }
}

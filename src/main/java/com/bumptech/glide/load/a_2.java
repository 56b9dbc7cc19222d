/*
 * Asks a list of ImageHeaderParser instances, in order, for an image's orientation or type. The
 * source can be a ParcelFileDescriptorRewinder, an InputStream or a ByteBuffer. Each public method
 * wraps its source in a g_2 or h_2 callback, and d or h then loops over the parsers and returns
 * the first answer that is not -1 or UNKNOWN. The stream variants mark once and reset after every
 * parser so each parser reads from the same start. A null stream or buffer returns -1 or UNKNOWN
 * without consulting any parser.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import k0.b_2;

public abstract class a_2 {
    /**
     * Per-parser callback for the type lookups that h drives.
     */
    private interface h_2 {
        ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException;
    }

    /**
     * Per-parser callback for the orientation lookups that d drives.
     */
    private interface g_2 {
        int a(ImageHeaderParser parser) throws IOException;
    }

    public static int a(
        final List parsers,
        final ParcelFileDescriptorRewinder rewinder,
        final b_2 byteArrayPool) throws IOException {
        return d(
            parsers,
            new g_2() {
                @Override
                public int a(ImageHeaderParser parser) throws IOException {
                    // A new FileInputStream and wrapper are built for each parser, so parsers
                    // never share a read position. The finally block runs even when getOrientation
                    // throws.
                    RecyclableBufferedInputStream is = null;
                    try {
                        is =
                            new RecyclableBufferedInputStream(
                                new FileInputStream(rewinder.a().getFileDescriptor()),
                                byteArrayPool);
                        return parser.getOrientation(is, byteArrayPool);
                    } finally {
                        if (is != null) {
                            is.c();
                        }
                        rewinder.a();
                    }
                }
            });
    }

    public static int b(
        List parsers, InputStream stream, final b_2 byteArrayPool) throws IOException {
        if (stream == null) {
            // A null stream gives -1, the same value d returns when no parser answers.
            return -1;
        }
        // Streams without mark support are wrapped so that mark and reset work; a stream that
        // already supports marking is used as is.
        final InputStream markedStream =
            !stream.markSupported()
                ? new RecyclableBufferedInputStream(stream, byteArrayPool)
                : stream;
        // The read limit is 5 * 1024 * 1024 = 5,242,880 bytes. Under the InputStream contract,
        // reset may fail if a parser reads past it.
        markedStream.mark(5 * 1024 * 1024);
        return d(
            parsers,
            new g_2() {
                @Override
                public int a(ImageHeaderParser parser) throws IOException {
                    try {
                        return parser.getOrientation(markedStream, byteArrayPool);
                    } finally {
                        // Resetting in finally returns the stream to the mark after every parser.
                        // This happens even on an exception, which then propagates out of d.
                        markedStream.reset();
                    }
                }
            });
    }

    public static int c(
        List parsers,
        final ByteBuffer buffer,
        final b_2 byteArrayPool) throws IOException {
        if (buffer == null) {
            return -1;
        }
        return d(
            parsers,
            new g_2() {
                @Override
                public int a(ImageHeaderParser parser) throws IOException {
                    try {
                        return parser.getOrientation(buffer, byteArrayPool);
                    } finally {
                        // Runs on the buffer after each parser, whether or not getOrientation
                        // throws.
                        C0.a_2.d(buffer);
                    }
                }
            });
    }

    private static int d(
        List parsers,
        g_2 parser) throws IOException {
        // Example: with parsers [p1, p2, p3], if p1 returns -1 and p2 returns 6, d returns 6 and
        // never asks p3. An empty list returns -1 at once.
        int count = parsers.size();
        for (int i = 0; i < count; i++) {
            ImageHeaderParser imageHeaderParser = (ImageHeaderParser) parsers.get(i);
            int result = parser.a(imageHeaderParser);
            // -1 means no answer. An exception from any parser stops the loop and propagates.
            if (result != -1) {
                return result;
            }
        }
        return -1;
    }

    public static ImageHeaderParser.ImageType e(
        final List parsers,
        final ParcelFileDescriptorRewinder rewinder,
        final b_2 byteArrayPool) throws IOException {
        return h(
            parsers,
            new h_2() {
                @Override
                public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                    // As in the orientation path, each parser gets its own new stream over the
                    // rewinder's descriptor, and cleanup runs in finally.
                    RecyclableBufferedInputStream is = null;
                    try {
                        is =
                            new RecyclableBufferedInputStream(
                                new FileInputStream(rewinder.a().getFileDescriptor()),
                                byteArrayPool);
                        return parser.getType(is);
                    } finally {
                        if (is != null) {
                            is.c();
                        }
                        rewinder.a();
                    }
                }
            });
    }

    public static ImageHeaderParser.ImageType f(
        List parsers,
        InputStream stream,
        final b_2 byteArrayPool) throws IOException {
        // A null stream gives UNKNOWN, the same value h returns when no parser answers.
        if (stream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        final InputStream markedStream =
            !stream.markSupported()
                ? new RecyclableBufferedInputStream(stream, byteArrayPool)
                : stream;
        // Same mark limit and reset pattern as the orientation stream path.
        markedStream.mark(5 * 1024 * 1024);
        return h(
            parsers,
            new h_2() {
                @Override
                public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                    try {
                        return parser.getType(markedStream);
                    } finally {
                        markedStream.reset();
                    }
                }
            });
    }

    /**
     * Unlike c, this takes no pool, because getType on a ByteBuffer is passed only the buffer.
     */
    public static ImageHeaderParser.ImageType g(
        List parsers,
        final ByteBuffer buffer) throws IOException {
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return h(
            parsers,
            new h_2() {
                @Override
                public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                    try {
                        return parser.getType(buffer);
                    } finally {
                        C0.a_2.d(buffer);
                    }
                }
            });
    }

    private static ImageHeaderParser.ImageType h(
        List parsers,
        h_2 parser) throws IOException {
        // Mirrors d with UNKNOWN as the no-answer value. For example, if the first parser returns
        // UNKNOWN and the second returns a known type, h returns that type.
        int count = parsers.size();
        for (int i = 0; i < count; i++) {
            ImageHeaderParser imageHeaderParser = (ImageHeaderParser) parsers.get(i);
            ImageHeaderParser.ImageType type = parser.a(imageHeaderParser);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}

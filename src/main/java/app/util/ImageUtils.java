/*
 * Byte-pattern search over an okio BufferedSource, plus helpers for bitmap configs and coil
 * dimensions.
 */
package app.util;

import android.graphics.Bitmap;

import kotlin.NoWhenBranchMatchedException;

import okio.BufferedSource;
import okio.ByteString;
import coil.size.Dimension;
import coil.size.Scale;

public abstract class ImageUtils {
    /**
     * Scans for the first byte and confirms each hit with rangeEquals, restarting one past a
     * failed hit. Candidate starts run from startIndex up to endIndex minus the pattern length, so
     * with a 4-byte pattern and endIndex 100 the scan stops before 96. Returns -1 when nothing
     * matches.
     */
    public static final long indexOfBytes(BufferedSource bufferedSource, ByteString bytes, long startIndex, long endIndex) throws java.io.IOException {
        long indexed;
        if (!(bytes.size() > 0)) {
            throw new IllegalArgumentException("bytes is empty".toString());
        }
        byte firstByte = bytes.getByte(0);
        long fromIndex = startIndex;
        long toIndex = endIndex - bytes.size();
        while (true) {
            if (fromIndex >= toIndex) {
                return -1L;
            }
            indexed = bufferedSource.indexOf(firstByte, fromIndex, toIndex);
            if (indexed == -1 || bufferedSource.rangeEquals(indexed, bytes)) {
                break;
            }
            fromIndex = indexed + 1;
        }
        return indexed;
    }

    public static final boolean isHardwareConfig(Bitmap.Config config) {
        return config == Bitmap.Config.HARDWARE;
    }

    public static final Bitmap.Config orDefaultConfig(Bitmap.Config config) {
        // HARDWARE is swapped out as well as null, so the result is always ARGB_8888 or another
        // non-hardware config.
        return config == null || isHardwareConfig(config) ? Bitmap.Config.ARGB_8888 : config;
    }

    public static final float resolveScale(Dimension dimension, Scale scale) {
        if (dimension instanceof Dimension.Pixels) {
            return ((Dimension.Pixels) dimension).px;
        }
        switch (scale) {
            case FIT:
                return Float.MAX_VALUE;
            case FILL:
                // Float.MIN_VALUE is the smallest positive float, not a negative number.
                return Float.MIN_VALUE;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}

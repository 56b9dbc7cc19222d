package app.util

import okio.Buffer
import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertEquals
import org.junit.Test

class ImageUtilsTest {
    private fun source(text: String) = Buffer().writeUtf8(text)

    @Test
    fun findsTheFirstFullMatchAfterAFalseStart() {
        // "a" at 1 starts no match; the full "abc" is at 4.
        assertEquals(4L, ImageUtils.indexOfBytes(source("xaxxabcx"), "abc".encodeUtf8(), 0L, 8L))
    }

    @Test
    fun returnsMinusOneWhenAbsentOrBeforeStartIndex() {
        assertEquals(-1L, ImageUtils.indexOfBytes(source("xxxxxxxx"), "abc".encodeUtf8(), 0L, 8L))
        assertEquals(-1L, ImageUtils.indexOfBytes(source("abcxxxxx"), "abc".encodeUtf8(), 1L, 8L))
    }

    @Test
    fun triesOnlyStartsBelowEndIndexMinusPatternSize() {
        // Size 4 and endIndex 10 give toIndex 6, so starts up to 5.
        assertEquals(5L, ImageUtils.indexOfBytes(source("xxxxxabcdxxx"), "abcd".encodeUtf8(), 0L, 10L))
        assertEquals(-1L, ImageUtils.indexOfBytes(source("xxxxxxabcdxx"), "abcd".encodeUtf8(), 0L, 10L))
    }

    @Test(expected = IllegalArgumentException::class)
    fun rejectsEmptyBytes() {
        ImageUtils.indexOfBytes(source("abc"), "".encodeUtf8(), 0L, 3L)
    }
}

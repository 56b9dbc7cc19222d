/*
 * Declares writes for a char, a string, a long and raw text.
 */
package app.io.util;

public interface ValueWriter {

    void writeChar(char val);

    void writeString(String text);

    void writeLong(long value);

    void writeRaw(String text);

}

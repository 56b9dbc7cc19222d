/*
 * Declares one method that fills a slice of a char array and returns an int.
 */
package app.io.util;

public interface CharArrayReader {

    int readChars(char[] dst, int offset, int length);

}

/*
 * Reads ASCII text lines from an InputStream through a fixed byte buffer, returning each line
 * without its '\n' or a '\r' just before it. readLine first scans the buffered bytes; if no '\n'
 * is there, it copies the rest into a growing ByteArrayOutputStream and refills until one appears.
 * close and readLine lock on the wrapped stream, and close nulls buffer, which readLine then
 * checks. The stream ending before a '\n' throws EOFException from readLine.
 */
package text.io;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

class LineReader implements Closeable {
	private final InputStream stream;
	private final Charset charset;
	private byte[] buffer;
	private int pos;
	private int end;
	public LineReader(InputStream stream, Charset charset) {
		this(stream, 8192, charset);
	}
	/**
	 * Only US-ASCII passes the charset check, so one byte is one char and splitting at the byte
	 * '\n' is exact.
	 */
	public LineReader(InputStream stream, int capacity, Charset charset) {
		if (stream == null || charset == null) {
			throw new NullPointerException();
		} else if (capacity < 0) {
			throw new IllegalArgumentException("capacity <= 0");
		} else if (!charset.equals(java.nio.charset.StandardCharsets.US_ASCII)) {
			throw new IllegalArgumentException("Unsupported encoding");
		}
		this.stream = stream;
		this.charset = charset;
		this.buffer = new byte[capacity];
	}
	/**
	 * Overwrites the whole buffer, so callers must have consumed the bytes from pos to end first.
	 * End of stream throws EOFException instead of returning.
	 */
	private void fill() throws IOException {
		int read = stream.read(buffer, 0, buffer.length);
		if (read == -1) {
			throw new EOFException();
		}
		pos = 0;
		end = read;
	}
	public boolean isEof() {
		return end == -1;
	}
	@Override
	public void close() throws IOException {
		synchronized (stream) {
			if (buffer != null) {
				buffer = null;
				stream.close();
			}
		}
	}
	public String readLine() throws IOException {
		synchronized (stream) {
			if (buffer == null) {
				throw new IOException("LineReader is closed");
			}
			if (pos >= end) {
				fill();
			}
			// Fast path: the whole line is already in the buffer; a trailing '\r' is dropped.
			for (int i = pos; i != end; ++i) {
				if (buffer[i] == '\n') {
					int endOfLine = (i != pos && buffer[i - 1] == '\r') ? i - 1 : i;
					String res = new String(buffer, pos, endOfLine - pos, charset.name());
					pos = i + 1;
					return res;
				}
			}
			// The line spans several buffer fills; collect it and strip a trailing '\r' on output.
			ByteArrayOutputStream stream = new ByteArrayOutputStream((end - pos) + 80) {
				@Override
				public String toString() {
					int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
					try {
						return new String(buf, 0, length, charset.name());
					} catch (UnsupportedEncodingException e) {
						throw new AssertionError(e);
					}
				}
			};
			while (true) {
				stream.write(buffer, pos, end - pos);
				// end becomes -1 before the refill, so if fill throws at stream end, isEof reports
				// true.
				end = -1;
				fill();
				for (int i = pos; i != end; ++i) {
					if (buffer[i] == '\n') {
						// Example: '\r' ends one fill and '\n' sits at pos in the next, so nothing
						// more is written and toString drops the collected trailing '\r'.
						if (i != pos) {
							stream.write(buffer, pos, i - pos);
						}
						pos = i + 1;
						return stream.toString();
					}
				}
			}
		}
	}
}

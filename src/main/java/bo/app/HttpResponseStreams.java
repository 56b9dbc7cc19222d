/*
 * Connects the given HttpURLConnection and returns a stream over its response body. Any status
 * outside 200 to 299 throws BadHttpResponseException naming the code and the URL.
 */
package bo.app;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.zip.GZIPInputStream;

public final class HttpResponseStreams {
	public static final FilterInputStream openResponseStream(HttpURLConnection connection) throws BadHttpResponseException, IOException {
		int timeout = HttpConstants.DEFAULT_TIMEOUT;
		connection.connect();
		int responseCode = connection.getResponseCode();
		// Integer division groups codes by hundreds: 204 / 100 = 2 passes, while 304 / 100 = 3
		// throws.
		if (responseCode / 100 != 2) {
			throw new BadHttpResponseException("Bad HTTP response code from Braze: [" + responseCode + "] to url: " + connection.getURL());
		} else {
			// When kotlin.text.j_2.v returns true for "gzip", the content encoding and true, the
			// body is wrapped in a GZIPInputStream; otherwise it is wrapped in a
			// BufferedInputStream.
			return kotlin.text.j_2.v("gzip", connection.getContentEncoding(), true) ? new GZIPInputStream(connection.getInputStream()) : new BufferedInputStream(connection.getInputStream());
		}
	}
}

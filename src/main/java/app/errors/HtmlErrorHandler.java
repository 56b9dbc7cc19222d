/*
 * Callback that receives an HtmlResponseException to handle and returns nothing.
 */
package app.errors;

import com.teldevo.shared.common.errors.exceptions.webservices.HtmlResponseException;

public interface HtmlErrorHandler {
    void onHtmlResponse(HtmlResponseException htmlResponseException);
}

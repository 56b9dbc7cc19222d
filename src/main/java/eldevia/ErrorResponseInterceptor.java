/*
 * Inspects 4xx JSON responses from the wishlist and booking inquiry paths and logs their URL and
 * body. A recognised error message becomes a WsErrorException, thrown out of intercept in place of
 * the response. Bodies that are empty, unparseable or missing the expected fields are only
 * reported through the error utilities, and the original response is returned. All other responses
 * pass through untouched.
 */
package eldevia;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.teldevo.data.models.OnsiteInquiryFormSubmitResult;
import com.teldevo.data.models.WishListActionResult;
import com.teldevo.logging.AppErrorCategory;
import com.teldevo.shared.common.errors.exceptions.webservices.WsErrorException;

import app.errors2.HtgErrorUtils;
import app.errors2.Severity;
import app.logging.AppLogger;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;

public class ErrorResponseInterceptor implements Interceptor {

    private final Gson gson;

    public ErrorResponseInterceptor(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());

        // Integer division picks the status class. For example, 404 / 100 and 499 / 100 both give
        // 4, while 500 / 100 gives 5 and is skipped.
        if ((response.code() / 100) == 4
                && response.body() != null
                && isJsonResponse(response.body().contentType())
                && isTrackedUrl(response.request().url())) {

            // Peek so the returned response still has a readable body
            String bodyJson = response.peekBody(Long.MAX_VALUE).string();

            AppLogger.e("Error was handled: %s %s", response.request().url(), bodyJson);

            handleErrorBody(response.request().url(), bodyJson);
        }

        return response;
    }

    /**
     * This is a substring test on the encoded path, so any path that contains either fragment
     * anywhere counts.
     */
    private boolean isTrackedUrl(HttpUrl url) {
        return url != null
                && (url.encodedPath().contains("api/v2/wishlist")
                || url.encodedPath().contains("booking/inquiry"));
    }

    private boolean isJsonResponse(MediaType contentType) {
        return contentType != null && "application".equals(contentType.type())
                && "json".equals(contentType.subtype());
    }

    private void handleErrorBody(HttpUrl url, String bodyJson) throws WsErrorException {
        if (TextUtils.isEmpty(bodyJson)) {
            reportError(new IllegalArgumentException(buildErrorMessage("Error response is empty", url, bodyJson)));
            return;
        }

        // The two checks are independent. A path holding both fragments tries the wishlist parse
        // first and reaches the inquiry parse only if that parse did not throw.
        if (url.encodedPath().contains("api/v2/wishlist")) {
            parseWishlistError(url, bodyJson);
        }

        if (url.encodedPath().contains("booking/inquiry")) {
            parseInquiryError(url, bodyJson);
        }
    }

    private String buildErrorMessage(String message, HttpUrl url, String bodyJson) {
        return message + " " + url + " " + bodyJson;
    }

    /**
     * Only a non-null errors title becomes a WsErrorException tagged TITLE. Valid JSON of any
     * other shape is reported as an unknown error type, and malformed JSON is reported with the
     * parse failure as its cause.
     */
    private void parseWishlistError(HttpUrl url, String bodyJson) throws WsErrorException {
        try {
            WishListActionResult wishListActionResult = gson.fromJson(bodyJson, WishListActionResult.class);

            if (wishListActionResult != null
                    && wishListActionResult.getErrors() != null
                    && wishListActionResult.getErrors().getTitle() != null) {
                throw new WsErrorException("TITLE", wishListActionResult.getErrors().getTitle());
            } else {
                reportError(new IllegalArgumentException(buildErrorMessage("Error has unknown error type", url, bodyJson)));
            }
        } catch (JsonSyntaxException e) {
            reportError(new RuntimeException("Can't parse error response; " + url + "; " + bodyJson, e));
        }
    }

    private void parseInquiryError(HttpUrl url, String bodyJson) throws WsErrorException {
        try {
            OnsiteInquiryFormSubmitResult inquiryErrorResult = gson.fromJson(bodyJson, OnsiteInquiryFormSubmitResult.class);

            // A body code of "200" counts as no error. That case, a missing code, or an empty
            // message falls to the unknown-type report instead of throwing.
            if (inquiryErrorResult != null && inquiryErrorResult.getCode() != null
                    && !inquiryErrorResult.getCode().equals("200")
                    && !TextUtils.isEmpty(inquiryErrorResult.getMessage())) {
                throw new WsErrorException("INQUIRY", inquiryErrorResult.getMessage());
            } else {
                reportError(new IllegalArgumentException(buildErrorMessage("Error has unknown error type", url, bodyJson)));
            }
        } catch (JsonSyntaxException e) {
            reportError(new RuntimeException("Can't parse error response; " + url + "; " + bodyJson, e));
        }
    }

    /**
     * Logs at ERROR severity under the webservices category without throwing, so the response
     * still reaches the caller.
     */
    private void reportError(Throwable throwable) {
        HtgErrorUtils.logThrowable(throwable, AppErrorCategory.INSTANCE.getWebservices(), null, Severity.ERROR);
    }

}

/*
 * Sorts a throwable into an error subcategory and logs it at ERROR severity through HtgErrorUtils
 * with no extra data. HTTP errors count as API communication. Most other errors count as invalid
 * responses. Web-service errors are split between communication and data processing by element and
 * error code. A null error matches no branch and is not logged.
 */
package app.errors2;

import com.teldevo.shared.common.errors.CommonErrorCategory;
import com.teldevo.shared.common.errors.exceptions.webservices.HtmlResponseException;
import com.teldevo.shared.common.errors.exceptions.webservices.WsErrorException;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import java.util.concurrent.CancellationException;

/**
 * Reports common errors with their category.
 */
public abstract class ErrorReporter {

  public static void report(Throwable error) {

    if (error instanceof HttpException) {

      ErrorReporter.reportWithCategory(error, CommonErrorCategory.INSTANCE.getApiCommunication());
    } else if (error != null && !(error instanceof HtmlResponseException)
        && !(error.getCause() instanceof HtmlResponseException)
        && !(error instanceof CancellationException)
        && !(error.getCause() instanceof CancellationException)
        && !(error instanceof WsErrorException)) {
      // Any other non-null error lands here unless it is a WsErrorException or it or its direct
      // cause is an HTML response or a cancellation; deeper causes are not inspected.
      ErrorReporter
          .reportWithCategory(error, CommonErrorCategory.INSTANCE.getApiInvalidResponse());
    } else if (error instanceof WsErrorException) {

      WsErrorException wEx = (WsErrorException) error;

      // These are the same two conditions for which ExceptionMapper gives a specific user message;
      // here they count as communication rather than data-processing errors.
      if (("TITLE".equals(wEx.getElement()) && wEx.hasError("title_unique_error"))
          || ("INQUIRY".equals(wEx.getElement()) && wEx.getErrors().isEmpty())) {

        ErrorReporter.reportWithCategory(error, CommonErrorCategory.INSTANCE.getApiCommunication());

      } else {

        ErrorReporter.reportWithCategory(wEx, CommonErrorCategory.INSTANCE.getApiDataProcessing());
      }
    } else if (error != null) {
      // Reached only by HTML-response and cancellation errors, found on the error or its direct
      // cause, because the second branch excludes them.
      ErrorReporter.reportWithCategory(error, CommonErrorCategory.INSTANCE.getApiCommunication());
    }
  }

  private static void reportWithCategory(Throwable error, HtgErrorSubCategory category) {
    HtgErrorUtils.logThrowable(error, category, null, Severity.ERROR);
  }
}

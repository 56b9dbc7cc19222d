/*
 * Turns any throwable into a LocalizedException that carries user-facing text from string
 * resources, a developer message and the original cause. toLocalizedException dispatches the work.
 * An existing LocalizedException is returned as is. HTTP and web-service errors go to mapHttpError
 * and mapWsError. Network failures get a connectivity message, and every other throwable gets the
 * generic error text.
 */
package app.errors2;

import android.content.Context;

import app.resources.StringResourceIds;

import com.teldevo.shared.common.errors.exceptions.LocalizedException;
import com.teldevo.shared.common.errors.exceptions.webservices.WsErrorException;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import java.net.ConnectException;
import java.net.UnknownHostException;

/**
 * Maps any exception to its localized version.
 */
public abstract class ExceptionMapper {

  public static LocalizedException mapWsError(Context context, WsErrorException wsError) {

    LocalizedException.Builder builder;

    // The TITLE/title_unique_error and INQUIRY/empty-errors conditions match the ones
    // ErrorReporter uses to choose the communication category.
    if ("TITLE".equals(wsError.getElement()) && wsError.hasError("title_unique_error")) {

      builder = LocalizedException
          .builder(context.getString(StringResourceIds.app_wishlist_save_error_new_exist))
          .message("Wishlist name already exists")
          .cause(wsError);

    } else if ("INQUIRY".equals(wsError.getElement()) && wsError.getErrors().isEmpty()) {

      // For an INQUIRY error with an empty error list, the user sees the exception's own message
      // rather than a resource string.
      builder = LocalizedException
          .builder(wsError.getMessage())
          .message("Inquiry error. " + wsError.describe())
          .cause(wsError);
    } else {

      builder = LocalizedException
          .builder(context.getString(StringResourceIds.app_generic_error))
          .message("Unknown API error. " + wsError.describe())
          .cause(wsError);

    }

    return builder.build();
  }

  public static LocalizedException mapHttpError(Context context, HttpException httpException) {

    LocalizedException.Builder builder;

    // A 401 gets the expired-profile title and body. Any other 4xx is a bad request, e.g. 404
    // because 404/100 == 4. Everything else, such as 500 (500/100 == 5), gets the communication
    // message.
    if (httpException.code() == 401) {

      builder = LocalizedException
          .builder(context.getString(StringResourceIds.app_profile_expired_title),
              context.getString(StringResourceIds.app_profile_expired_body))
          .message("Unauthorized access")
          .cause(httpException);

    } else if (httpException.code()/100 == 4) {

      builder = LocalizedException
          .builder(context.getString(StringResourceIds.app_generic_error))
          .message("Bad request")
          .cause(httpException);

    } else {

      builder = LocalizedException
          .builder(context.getString(StringResourceIds.app_generic_error))
          .message("Unknown communication/connection error")
          .cause(httpException);

    }

    return builder.build();
  }

  /**
   * Maps any exception to a localised version.
   *
   * @param error error
   */
  public static LocalizedException toLocalizedException(Context context, final Throwable error) {

    // Already localized errors pass through unchanged, so mapping a result a second time returns
    // it as is.
    if (error instanceof LocalizedException) {

      return (LocalizedException) error;
    }

    // HTTP exception
    if (error instanceof HttpException) {

      return ExceptionMapper.mapHttpError(context, (HttpException) error);
    }
    // WS exception
    else if (error instanceof WsErrorException) {

      return ExceptionMapper.mapWsError(context, (WsErrorException) error);
    }

    // Networking error
    if (error != null
        && (error instanceof UnknownHostException
        || error.getCause() instanceof UnknownHostException
        || error instanceof ConnectException
        || (error.getCause() != null
        && error.getCause().getCause() != null
        && error.getCause().getCause() instanceof ConnectException))) {

      return LocalizedException
          .builder(context.getString(StringResourceIds.app_list_networkproblem_title),
              context.getString(StringResourceIds.app_list_networkproblem_summary))
          .message("No internet connectivity").cause(error).build();
    }

    // Fallback for every throwable that none of the checks above matched.
    return LocalizedException
        .builder(context.getString(StringResourceIds.app_generic_error))
        .message("Unknown generic error").cause(error).build();
  }
}

package app.data2

import io.ktor.http.URLBuilder
import io.ktor.http.Url
import io.ktor.http.encodedPath
import io.ktor.http.takeFrom
import app.data2.ErrorCode
import app.json.JsonErrorType
import app.json.JsonValue
import app.json.requireUrl
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import com.teldevo.sdk.model.json.JsonError
import com.teldevo.sdk.model.platform.PlatformError

fun Url.toUrlString(): UrlString {
  // Any failure while rebuilding is reported as ErrorCode.invalidUrl.
  try {
    val builder = URLBuilder().takeFrom(this)

    if (builder.encodedPath.isEmpty()) builder.encodedPath = "/"

    return builder.build().toUrlStringValue()
  } catch (exn: Throwable) {
    throw PlatformError(ErrorCode.invalidUrl, cause = exn)
  }
}

/**
 * Parses and rebuilds, so unparsable input throws PlatformError with invalidUrl.
 */
fun UrlString.normalizeUrl(): UrlString = parseHttpUrl().toUrlString()

fun UrlString.parseHttpUrl(): Url {
  try {
    val url = Url(value)
    // A localhost result that the input did not ask for means the input was not a valid URL.
    if (url.toString().startsWith("http://localhost") && !value.startsWith("http://localhost"))
      // This throw is caught below and wrapped again, so callers always get invalidUrl with the
      // input as message.
      throw PlatformError(
        ErrorCode.invalidUrl,
        value
      )

    return url
  } catch (exn: Throwable) {
    throw PlatformError(ErrorCode.invalidUrl, value, exn)
  }
}

fun Url.toUrlStringValue(): UrlString = UrlString(toString())

fun JsonValue.parseUrlValue(): UrlString {
  return UrlString(requireUrl().toString())
}

fun JsonValue.parseUrlValueOrNull(): UrlString? {
  // A null or empty string counts as absent and is not logged.
  if (isNull()) return null
  if (toUnquotedString().isEmpty()) return null
  return try {
    parseUrlValue()
  } catch (exn: JsonError) {
    Logger.logError(LogLevel.ERROR, exn)
    null
  }
}

fun JsonValue.buildUrl(baseUrl: UrlString): UrlString {
  val value = requireString()
  try {
    // The base is normalized and parsed again before value is resolved against it. The base's
    // query and fragment are cleared first, as takeFrom would keep them.
    return UrlString(
      URLBuilder(baseUrl.normalizeUrl().parseHttpUrl())
        .apply { parameters.clear(); fragment = "" }
        .takeFrom(value).build().toString()
    )
  } catch (exn: Throwable) {
    // Any failure becomes a JsonError holding both the base and the value.
    throw JsonError(
      JsonErrorType.expectedType,
      getPath(), null,
      detail = "baseUrl: $baseUrl; value: $value",
      cause = exn
    )
  }
}

package app.data2

import Ve.H_2
import Ve.J_2
import Ve.K_2
import Ve.N_2
import Ve.O_2
import app.data2.ErrorCode
import app.json.JsonErrorType
import app.json.JsonValue
import app.json.requireUrl
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import com.teldevo.sdk.model.json.JsonError
import com.teldevo.sdk.model.platform.PlatformError

fun O_2.toUrlString(): UrlString {
  // Any failure while rebuilding is reported as ErrorCode.invalidUrl.
  try {
    val builder = H_2(l(), g())

    J_2.n(builder, "/")

    return builder.b().toUrlStringValue()
  } catch (exn: Throwable) {
    throw PlatformError(ErrorCode.invalidUrl, cause = exn)
  }
}

/**
 * Parses and rebuilds, so unparsable input throws PlatformError with invalidUrl.
 */
fun UrlString.normalizeUrl(): UrlString = parseHttpUrl().toUrlString()

fun UrlString.parseHttpUrl(): O_2 {
  try {
    val url = N_2.d(value)
    // A localhost result that the input did not ask for means the input was not a valid URL.
    if (kotlin.text.j_2.H(url.toString(), "http://localhost") && !kotlin.text.j_2.H(value, "http://localhost"))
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

fun O_2.toUrlStringValue(): UrlString = UrlString(toString())

fun JsonValue.parseUrlValue(): UrlString {
  return UrlString(requireUrl(this).toString())
}

fun JsonValue.parseUrlValueOrNull(): UrlString? {
  // A null or empty string counts as absent and is not logged.
  if (isNull()) return null
  if (asString().isEmpty()) return null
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
    // The base is normalized and parsed again before value is resolved against it.
    return UrlString(
      K_2.j(
        N_2.a(baseUrl.normalizeUrl().parseHttpUrl()),
        value
      ).b().toString()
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

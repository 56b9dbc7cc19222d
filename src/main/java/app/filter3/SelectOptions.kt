/*
 * Turns a JSON object into a NumericOptionsFilter from either of two layouts and finds the
 * filter's active option again by value. fromJsonOptions numbers its options by array position and
 * always sets the default to 0. fromJsonValueOptions reads explicit option values and checks that
 * both the active and the default value are among them. Both return null on a JSON null. A
 * JsonError raised while parsing is logged and also turns into null, while any other exception
 * propagates.
 */
package app.filter3

import app.json.JsonErrorType
import app.json.JsonValue
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import app.search.parameters.SearchParameters
import com.teldevo.sdk.model.json.JsonError

/**
 * Goes through activeIndex, so the result is the first option whose value equals
 * activeOptionValue.
 */
fun NumericOptionsFilter.activeOption(): NumericOption {
  return this.availableOptions[activeIndex()]
}

fun NumericOptionsFilter.activeIndex(): Int {
  // If no option matches, first throws NoSuchElementException. If several options share the value,
  // the lowest index wins.
  return this.availableOptions.withIndex().first { it.value.value == activeOptionValue }.index
}

fun JsonValue.fromJsonOptions(searchParametersFactory: (index: Int) -> SearchParameters): NumericOptionsFilter? {
  if (this.isNull()) {
    return null
  }

  try {

    // Each option's value is its position, so labels A, B, C become values 0, 1, 2.
    val options =
      getChild("options").arrayOr().asList().mapIndexed { index, value ->
        NumericOption(label = value.getChild("labelTitle").requireString(), value = index)
      }

    val activeValue = getChild("activeKey").requireInt()
    // An activeKey of 3 against three options fails here with notFound, since only 0 to 2 exist.
    if (options.any { it.value == activeValue }.not()) {
      throw JsonError(JsonErrorType.notFound, getPath(), "activeKey", activeValue.toString())
    }

    return NumericOptionsFilter(
      label = getChild("labelTitle").requireString(),
      activeOptionValue = activeValue,
      defaultOptionValue = 0,
      availableOptions = options,
      name = getChild("name").requireString(),
      isActive = getChild("active").requireBoolean(),
      expectedSearchParameters = searchParametersFactory(activeValue)
    )
  } catch (e: JsonError) {
    Logger.logError(LogLevel.ERROR, e)
    return null
  }
}

fun JsonValue.fromJsonValueOptions(searchParametersFactory: (index: Int) -> SearchParameters): NumericOptionsFilter? {
  if (this.isNull()) {
    return null
  }

  try {
    // A missing or non-array options field returns null at once, without logging.
    val options =
      getChild("options").arrayOrNull()?.asList()?.map { value ->
        NumericOption(
          label = value.getChild("label").requireString(),
          value = value.getChild("value").requireInt()
        )
      } ?: return null

    val activeValue = getChild("activeValue").requireInt()
    if (options.any { it.value == activeValue }.not()) {
      throw JsonError(JsonErrorType.notFound, getPath(), "activeValue", activeValue.toString())
    }

    // The default must also name an existing option, just as the active value must.
    val defaultValue = getChild("defaultValue").requireInt()
    if (options.any { it.value == defaultValue }.not()) {
      throw JsonError(JsonErrorType.notFound, getPath(), "defaultValue", defaultValue.toString())
    }
    return NumericOptionsFilter(
      label = getChild("label").requireString(),
      activeOptionValue = activeValue,
      defaultOptionValue = defaultValue,
      availableOptions = options,
      name = getChild("name").requireString(),
      isActive = getChild("active").requireBoolean(),
      expectedSearchParameters = searchParametersFactory(activeValue)
    )
  } catch (e: JsonError) {
    Logger.logError(LogLevel.ERROR, e)
    return null
  }
}

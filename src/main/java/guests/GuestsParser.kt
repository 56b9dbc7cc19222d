/*
 * Turns a JSON guests object into a Guests2 and offers lookups of a single selection's active
 * option. Adults must parse, or the error propagates. Children, child ages and pets become null
 * when their JSON is null, or when a JsonError is caught and logged. Options and age ranges are
 * sorted here before construction so the model's init checks pass. The parser repeats the
 * active-value checks so it raises JsonError instead of IllegalArgumentException.
 */
package guests

import app.json.JsonErrorType
import app.json.JsonValue
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import com.teldevo.sdk.model.json.JsonError

fun getActiveOption(selection: GuestsSingleSelection): GuestsOption2 = selection.options[indexOfActiveOption(selection)]

/**
 * first throws NoSuchElementException when nothing matches; the GuestsSingleSelection constructor
 * ensures that a match exists.
 */
fun indexOfActiveOption(selection: GuestsSingleSelection): Int =
	selection.options.withIndex().first { it.value.value == selection.activeOptionValue }.index

fun parseGuests(json: JsonValue): Guests2 {
	// message is always null when built from JSON, and the childrenAges key feeds childAges.
	return Guests2(
		adults = parseSingleSelection(json.getChild("adults")),
		children = parseOptionalSingleSelection(json.getChild("children")),
		childAges = parseChildAges(json.getChild("childrenAges")),
		pets = parseOptionalSingleSelection(json.getChild("pets")),
		ageRanges = parseAgeRanges(json.getChild("ageRanges")),
		message = null
	)
}

private fun parseAgeRange(json: JsonValue): GuestsAgeRange {
	val minAge = json.getChild("minAge").requireInt()
	val maxAge = json.getChild("maxAge").requireInt()
	val maxCount = json.getChild("maxCount").requireInt()

	// Checking here turns bad input into a JsonError carrying the path, rather than the
	// constructor's IllegalArgumentException.
	if (minAge > maxAge) {
		throw JsonError(JsonErrorType.notFound, json.getPath(), "minAge", "minAge($minAge) > maxAge($maxAge)")
	}

	return GuestsAgeRange(minAge, maxAge, maxCount)
}

private fun parseAgeRanges(json: JsonValue): List<GuestsAgeRange> {
	return json.arrayOr()
		.asList()
		.map(::parseAgeRange)
		.sortedWith(object : Comparator<GuestsAgeRange> {
			override fun compare(o1: GuestsAgeRange, o2: GuestsAgeRange): Int =
				compareValues(o1.minAge, o2.minAge)
		})
}

private fun parseChildAges(json: JsonValue): GuestsMultiSelection? {
	if (json.isNull()) {
		return null
	}

	try {
		val values = json.getChild("activeValue").arrayOr().asList().map(JsonValue::requireInt)
		val options = parseOptions(json.getChild("options"))

		// Mirrors the GuestsMultiSelection rule. With values [4] and options 2 and 3 this throws,
		// and the catch below returns null.
		if (values.isNotEmpty() && options.none { values.contains(it.value) }) {
			throw JsonError(JsonErrorType.expectedUrl, json.getPath(), "activeValue", "$values")
		}

		return GuestsMultiSelection(values, options)
	} catch (error: JsonError) {
		Logger.logError(LogLevel.ERROR, error)
		return null
	}
}

private fun parseOptions(json: JsonValue): List<GuestsOption2> {
	return json.arrayOr()
		.asList()
		.map { option -> GuestsOption2(option.getChild("value").requireInt(), option.getChild("label").requireString()) }
		.sortedWith(object : Comparator<GuestsOption2> {
			override fun compare(o1: GuestsOption2, o2: GuestsOption2): Int = compareValues(o1.value, o2.value)
		})
}

private fun parseSingleSelection(json: JsonValue): GuestsSingleSelection {
	val activeValue = json.getChild("activeValue").requireInt()
	val options = parseOptions(json.getChild("options"))

	// Adults are parsed through this function directly, so a mismatch here fails the whole
	// parseGuests call.
	if (options.any { it.value == activeValue }) {
		return GuestsSingleSelection(activeValue, options, json.getChild("ageLabel").stringOrNull())
	} else {
		throw JsonError(JsonErrorType.expectedUrl, json.getPath(), "activeValue", "$activeValue")
	}
}

private fun parseOptionalSingleSelection(json: JsonValue): GuestsSingleSelection? {
	if (json.isNull()) {
		return null
	}

	return try {
		parseSingleSelection(json)
	} catch (error: JsonError) {
		Logger.logError(LogLevel.ERROR, error)
		null
	}
}

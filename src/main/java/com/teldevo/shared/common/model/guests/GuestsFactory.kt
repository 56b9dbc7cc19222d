/*
 * Turns a JSON response into a Guests value. create finds content.form and hands its fields to
 * private parsers for options, single-choice items, multi-choice age collections and age ranges.
 * Each parser returns null for a missing or empty object and throws ApiException when a required
 * field is absent. Adults must parse or create throws, while children and pets failures are logged
 * and become null. Options are sorted by value, and selections are kept as indices into that
 * sorted list.
 */
package com.teldevo.shared.common.model.guests

import com.teldevo.shared.common.errors.CommonErrorCategory
import com.teldevo.shared.common.errors.exceptions.webservices.ApiException
import app.errors2.HtgErrorUtils
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class GuestsFactory {
    companion object {

        /**
         * Requires an integer value and a string label; an empty object gives null, which the
         * mapNotNull callers drop.
         */
        private fun parseGuestOption(element: JsonElement?): GuestsOption? =
            element?.jsonObject?.takeIf { it.isNotEmpty() }?.let {
                val value = it["value"]?.jsonPrimitive?.intOrNull ?: throw missing("value")
                val label = it["label"]?.jsonPrimitive?.contentOrNull ?: throw missing("label")
                GuestsOption(value, label)
            }

        private fun parseGuestItem(element: JsonElement?): GuestsItem? =
            element?.run {
                // A non-object element, such as a JSON primitive or null literal, gives null here
                // instead of throwing as the other parsers would.
                try {
                    jsonObject
                } catch (e: Exception) {
                    null
                }
            }?.takeIf { it.isNotEmpty() }?.let {
                val activeValue = it["activeValue"]?.jsonPrimitive?.intOrNull ?: throw missing("activeValue")
                val label = it["label"]?.jsonPrimitive?.contentOrNull ?: throw missing("label")
                val options = it["options"]?.jsonArray?.mapNotNull { parseGuestOption(it) }?.sortedBy { it.value }
                    ?: throw missing("options")
                // Optional: null when the key is absent.
                val ageLabel = it["ageLabel"]?.let { element -> element.jsonPrimitive?.contentOrNull }

                // Matching runs against the sorted options, so the index refers to sorted order;
                // for example, values 3, 1, 2 sort to 1, 2, 3 and activeValue 2 gives index 1.
                val activeIndex = options.indexOfFirst { it.value == activeValue }
                // An active value not among the options makes the item fail; the children and pets
                // callers catch this.
                if (activeIndex == -1) throw ApiException("Parsing error: activeIndex not found")
                else GuestsItem(label, ageLabel, options, activeIndex)
            }

        private fun parseGuestItemCollection(element: JsonElement?): GuestsItemCollection? =
            element?.jsonObject?.takeIf { it.isNotEmpty() }?.let {
                // Non-integer entries are dropped before matching.
                val activeValues = it["activeValue"]?.jsonArray?.mapNotNull { it.jsonPrimitive.intOrNull }
                    ?: throw missing("activeValue")
                val label = it["label"]?.jsonPrimitive?.contentOrNull ?: throw missing("label")
                val options = it["options"]?.jsonArray?.mapNotNull { parseGuestOption(it) }?.sortedBy { it.value }
                    ?: throw missing("options")

                val activeIndices = activeValues.map { activeValue ->
                    options.indexOfFirst { it.value == activeValue }
                }

                // indexOfFirst gives -1 for any unmatched value, so one unknown age rejects the
                // whole collection; for example, values [4, 9] against options 0 to 5 give [4,
                // -1].
                if (activeIndices.size != activeValues.size || -1 in activeIndices) {
                    throw ApiException("Parsing error: activeIndices.count != activeValues.count")
                } else {
                    GuestsItemCollection(label, options, activeIndices.toMutableList())
                }
            }

        private fun parseGuestsItemCollectionRange(element: JsonElement?): GuestsItemCollectionRange? =
            element?.jsonObject?.takeIf { it.isNotEmpty() }?.let {
                // All three fields are required integers.
                val minAge = it["minAge"]?.jsonPrimitive?.intOrNull ?: throw missing("minAge")
                val maxAge = it["maxAge"]?.jsonPrimitive?.intOrNull ?: throw missing("maxAge")
                val maxCount = it["maxCount"]?.jsonPrimitive?.intOrNull ?: throw missing("maxCount")
                GuestsItemCollectionRange(minAge, maxAge, maxCount)
            }

        private fun parseGuestChildrenCollection(element: JsonElement?): GuestsChildrenCollection? =
            element?.jsonObject?.takeIf { it.isNotEmpty() }?.let {
                // Unparseable children or ages leave the whole collection out
                val subElements = it["children"]
                // Both parsers read from the form object itself, under the children and
                // childrenAges keys.
                val value = try {
                    parseGuestItem(subElements)
                } catch (e: ApiException) {
                    null
                }
                val ages = try {
                    parseGuestItemCollection(it["childrenAges"])
                } catch (e: ApiException) {
                    null
                }
                if (value != null && ages != null) {
                    // ageRanges is optional and an absent key gives an empty list; errors inside a
                    // range are not caught here, so they reach create.
                    val ranges = it["ageRanges"]?.jsonArray?.mapNotNull { parseGuestsItemCollectionRange(it) }?.sortedBy { it.minValue }
                        ?: listOf()
                    GuestsChildrenCollection(value, ages, ranges)
                } else {
                    null
                }
            }

        /**
         * Expects an object of the form {content: {form: {...}}}; throws ApiException when form or
         * adults is missing or invalid.
         */
        fun create(element: JsonElement?): Guests {
            val form = element?.jsonObject?.get("content")?.jsonObject?.get("form")?.jsonObject
                ?: throw missing("content.form")

            val adults = parseGuestItem(form["adults"])
                ?: throw missing("adults")
            // Failures that escape the inner catches, such as a bad age range, are logged and
            // leave children null, so the rest of the form still yields a Guests value.
            val children = try {
                parseGuestChildrenCollection(form)
            } catch (e: ApiException) {
                HtgErrorUtils.logThrowableWithDefaults(e, CommonErrorCategory.model)
                null
            }
            val pets = try {
                parseGuestItem(form["pets"])
            } catch (e: ApiException) {
                HtgErrorUtils.logThrowableWithDefaults(e, CommonErrorCategory.model)
                null
            }

            return Guests(adults, children, pets)
        }

        /**
         * Builds the message shared by every required-field check.
         */
        private fun missing(key: String = ""): ApiException =
            ApiException("Failed to parse $key from the API.")
    }
}

/*
 * Defines the kinds of JSON reading failure as named identifiers, each with a fixed snake_case
 * string. The companion holds sixteen shared instances.
 */
package app.json

import app.sdk.NamedIdentifier

class JsonErrorType(value: String): NamedIdentifier(value) {
    /**
     * JsonValue, JsonArray and requireUrl pass these instances into JsonError. The constructor is
     * public, so further kinds can be created elsewhere.
     */
    companion object {
        val expectedObject = JsonErrorType("expected_object")
        val expectedArray = JsonErrorType("expected_array")
        val arrayIndexOutOfBounds = JsonErrorType("array_index_out_of_bounds")
        val expectedNumber = JsonErrorType("expected_number")
        val expectedString = JsonErrorType("expected_string")
        val expectedBool = JsonErrorType("expected_bool")
        val expectedUrl = JsonErrorType("expected_url")
        val expectedType = JsonErrorType("expected_type")
        val notFound = JsonErrorType("not_found")
        val notSupported = JsonErrorType("not_supported")
        val invalidValue = JsonErrorType("invalid_value")
        val invalidLocale = JsonErrorType("invalid_locale")
        val invalidFormat = JsonErrorType("invalid_format")
        val missingValue = JsonErrorType("missing_value")
        val emptyArray = JsonErrorType("empty_array")
        val apiFailure = JsonErrorType("api_failure")
    }
}

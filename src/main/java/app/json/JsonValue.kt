/*
 * Wraps one kotlinx JSON element with a path that grows as callers go down the tree: "/key" for
 * object members, "[i]" for array items and ":suffix" through appendPath. Require methods throw a
 * JsonError that names that path. OrNull methods log the error and return null, and Or methods
 * fall back to a default. getChild and item never throw: a missing key or a wrong shape gives a
 * JSON null at the new path, and lookups on a null give null again.
 */
package app.json

import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import com.teldevo.sdk.model.json.JsonError
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.double
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class JsonValue(
    private val json: JsonElement,
    @get:JvmName("pathValue") val path: String
) {
    /**
     * Serves as the receiver for the nullValue extension in JsonValues.kt.
     */
    companion object

    /**
     * trim strips the surrounding quotes of a JSON string, so "\"abc\"" gives abc. Objects and
     * arrays keep their JSON text.
     */
    fun toUnquotedString(): String = json.toString().trim('"')

    /**
     * Only a string primitive passes. A number, a boolean or JSON null fails the isString test. An
     * object or array makes jsonPrimitive throw, and the last catch wraps that as the cause.
     */
    fun requireString(): String {
        try {
            if (json.jsonPrimitive.isString) {
                return json.jsonPrimitive.content
            } else {
                throw JsonError(JsonErrorType.expectedString, path, null, null)
            }
        } catch (e: JsonError) {
            throw e
        } catch (e: Throwable) {
            throw JsonError(JsonErrorType.expectedString, path, null, null, e)
        }
    }

    /**
     * Quoted text such as "true" is refused. Unquoted content that is not a boolean, including
     * null, throws inside boolean and becomes expectedBool.
     */
    fun requireBoolean(): Boolean {
        try {
            if (!json.jsonPrimitive.isString) {
                return json.jsonPrimitive.boolean
            } else {
                throw JsonError(JsonErrorType.expectedBool, path, null, null)
            }
        } catch (e: JsonError) {
            throw e
        } catch (e: Throwable) {
            throw JsonError(JsonErrorType.expectedBool, path, null, null, e)
        }
    }

    fun requireDouble(): Double {
        try {
            if (!json.jsonPrimitive.isString) {
                return json.jsonPrimitive.double
            } else {
                throw JsonError(JsonErrorType.expectedNumber, path, null, null)
            }
        } catch (e: JsonError) {
            throw e
        } catch (e: Throwable) {
            throw JsonError(JsonErrorType.expectedNumber, path, null, null, e)
        }
    }

    /**
     * Unquoted 1.5, or a number beyond Int range, throws inside int and is reported as
     * expectedNumber.
     */
    fun requireInt(): Int {
        try {
            if (!json.jsonPrimitive.isString) {
                return json.jsonPrimitive.int
            } else {
                throw JsonError(JsonErrorType.expectedNumber, path, null, null)
            }
        } catch (e: JsonError) {
            throw e
        } catch (e: Throwable) {
            throw JsonError(JsonErrorType.expectedNumber, path, null, null, e)
        }
    }

    /**
     * JSON null returns null without logging. Any other mismatch is logged at ERROR level and also
     * returns null, so the result alone cannot tell the two apart.
     */
    fun stringOrNull(): String? {
        if (isNull()) {
            return null
        } else {
            return try {
                requireString()
            } catch (e: JsonError) {
                Logger.logError(LogLevel.ERROR, e)
                null
            }
        }
    }

    fun booleanOrNull(): Boolean? {
        if (isNull()) {
            return null
        } else {
            return try {
                requireBoolean()
            } catch (e: JsonError) {
                Logger.logError(LogLevel.ERROR, e)
                null
            }
        }
    }

    fun doubleOrNull(): Double? {
        if (isNull()) {
            return null
        } else {
            return try {
                requireDouble()
            } catch (e: JsonError) {
                Logger.logError(LogLevel.ERROR, e)
                null
            }
        }
    }

    fun intOrNull(): Int? {
        if (isNull()) {
            return null
        } else {
            return try {
                requireInt()
            } catch (e: JsonError) {
                Logger.logError(LogLevel.ERROR, e)
                null
            }
        }
    }

    fun stringOr(value: String = ""): String = stringOrNull() ?: value

    fun booleanOr(orElse: Boolean = false): Boolean = booleanOrNull() ?: orElse

    fun doubleOr(orElse: Double = 0.0): Double = doubleOrNull() ?: orElse

    /**
     * The default also covers a present value of the wrong type. For example, a quoted "5" read
     * through intOr gives 0 after logging.
     */
    fun intOr(orElse: Int = 0): Int = intOrNull() ?: orElse

    /**
     * A non-array, such as an object, makes jsonArray throw. The failure is logged as
     * expectedArray at this value's own path.
     */
    fun arrayOrNull(): JsonArray? {
        return if (isNull()) {
            null
        } else {
            try {
                JsonArray(json.jsonArray, path)
            } catch (e: Throwable) {
                Logger.logError(LogLevel.ERROR, JsonError(JsonErrorType.expectedArray, path, null, null, e))
                null
            }
        }
    }

    /**
     * The array, else JsonError(expectedArray) at this path, like requireString.
     */
    fun requireArray(): JsonArray {
        try {
            return JsonArray(json.jsonArray, path)
        } catch (e: Throwable) {
            throw JsonError(JsonErrorType.expectedArray, path, null, null, e)
        }
    }

    /**
     * The array's items; a null or non-array value gives an empty list (a non-array is logged).
     */
    fun arrayOrEmpty(): List<JsonValue> = arrayOr().asList()

    fun arrayOr(value: JsonArray = JsonArray.emptyArray(path)): JsonArray = arrayOrNull() ?: value

    /**
     * An empty string is treated like a missing one and gives null.
     */
    fun nonEmptyString(): String? {
        val result = stringOrNull()
        return if (result?.isEmpty() == true) {
            null
        } else {
            stringOrNull()
        }
    }

    /**
     * Keeps the same element and only adds a suffix, so "root/name" with "en" becomes
     * "root/name:en".
     */
    fun appendPath(value: String): JsonValue = JsonValue(json, "$path:$value")

    /**
     * Goes through arrayOr. On a non-array, expectedArray is logged first, then the empty fallback
     * logs arrayIndexOutOfBounds and a null value comes back. A JSON null skips only the first
     * log.
     */
    fun item(index: Int): JsonValue {
        return arrayOr().get(index)
    }

    /**
     * With path "root" and key "id", the child path is "root/id". An absent key gives null without
     * logging, while a non-object parent logs expectedObject under the child path.
     */
    fun getChild(key: String): JsonValue {
        val newPath = "$path/$key"
        if (isNull()) return JsonValue.nullValue(newPath)
        return try {
            json.jsonObject[key]?.of(newPath) ?: JsonValue.nullValue(newPath)
        } catch (e: Throwable) {
            Logger.logError(LogLevel.ERROR, JsonError(JsonErrorType.expectedObject, newPath, null, null, e))
            JsonValue.nullValue(newPath)
        }
    }

    fun getPath(): String = path

    /**
     * The kotlinx jsonObject accessor throws for any other element kind, so the catch serves as
     * the false branch.
     */
    fun isObject(): Boolean = try {
        json.jsonObject
        true
    } catch (e: Throwable) {
        false
    }

    fun isArray(): Boolean = try {
        json.jsonArray
        true
    } catch (e: Throwable) {
        false
    }

    // True when the value is a JSON string.
    fun isPrimitive(): Boolean = try {
        json.jsonPrimitive.isString
    } catch (e: Throwable) {
        false
    }

    /**
     * jsonNull throws for every element except JsonNull, so any other value lands in the catch and
     * reports false.
     */
    fun isNull(): Boolean = try {
        json.jsonNull == JsonNull
    } catch (e: Throwable) {
        false
    }

    // True for a non-string primitive that reads as a number.
    fun hasValue(): Boolean = try {
        (!json.jsonPrimitive.isString) && json.jsonPrimitive.doubleOrNull != null
    } catch (e: Throwable) {
        false
    }

    fun keys(): Set<String> {
        if (isNull() || !isObject()) {
            return emptySet()
        } else {
            try {
                return json.jsonObject.keys
            } catch (e: Throwable) {
                Logger.logError(LogLevel.ERROR, JsonError(JsonErrorType.expectedObject, path, null, null, e))
                return emptySet()
            }
        }
    }

    fun hasKey(key: String): Boolean {
        return keys().contains(key)
    }

    /**
     * Checked in order: a string is empty when its text is, an object when it has no keys, and an
     * array when it has no items. Numbers and booleans give false, and JSON null gives true.
     */
    fun isEmpty(): Boolean {
        return when {
            isPrimitive() -> requireString().isEmpty()
            isObject() -> keys().isEmpty()
            isArray() -> arrayOr().size() == 0
            else -> isNull()
        }
    }

    override fun toString(): String {
        return try {
            "$path:$json"
        } catch (e: Throwable) {
            "$path:"
        }
    }
}

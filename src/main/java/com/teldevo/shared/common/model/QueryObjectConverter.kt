package com.teldevo.shared.common.model

import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * Flattens a JSON params object into query-string pairs: nested objects and arrays become
 * bracketed keys, so {"a": {"b": 1}, "c": [2, 3]} gives a[b]=1, c[0]=2 and c[1]=3. JSON nulls give
 * no entry.
 */
class QueryObjectConverter {

    fun convertTree(json: JsonObject): Map<String, String> {
        val params = linkedMapOf<String, String>()
        json.entrySet().forEach { (key, value) -> collect(key, value, params) }
        return params
    }

    private fun collect(name: String, element: JsonElement, params: MutableMap<String, String>) {
        when {
            element.isJsonObject -> element.asJsonObject.entrySet().forEach { (key, value) ->
                collect("$name[$key]", value, params)
            }
            element.isJsonArray -> element.asJsonArray.forEachIndexed { index, value ->
                collect("$name[$index]", value, params)
            }
            element.isJsonPrimitive -> params[name] = element.asString
        }
    }
}

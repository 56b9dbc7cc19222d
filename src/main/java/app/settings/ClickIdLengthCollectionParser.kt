/*
 * Reads a JSON object whose "default" member gives the fallback length and whose other members
 * each give an int length under their own key. Keys are collected first with "default" skipped, so
 * it never also enters the per-key map. The linked map keeps the object's key order.
 */
package app.settings

import app.json.JsonValue

internal object ClickIdLengthCollectionParser {
    fun parse(json: JsonValue): ClickIdLengthCollection {
        val defaultLength = json.getChild("default").requireInt()
        val lengths = linkedMapOf<String, Int>()
        val keys = buildList {
            json.keys().forEach keys@{
                if (it == "default") {
                    return@keys
                }
                add(it)
            }
        }
        keys.forEach { key ->
            lengths[key] = json.getChild(key).requireInt()
        }
        return ClickIdLengthCollection(defaultLength, lengths)
    }
}

/*
 * Lets a model class pull values out of nested JSON into its own fields. Each field marked with
 * RuntimeLabel names a "::"-separated path, and on read the value at that path is copied to the
 * top level of the JSON object under the field's serialized name. Gson's normal adapter for the
 * type then builds the object from the edited tree. create runs for every type, turning labelled
 * fields in the class and its superclasses into FieldPath entries, and types with none pass
 * straight through to that delegate. Writing is refused for any type that has labelled fields.
 */
package com.teldevo.data.webservices.components.typeadapters

import annotations.RuntimeLabel
import app.errors2.HtgErrorUtils
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.teldevo.logging.AppErrorCategory
import java.lang.reflect.Field

class FlattenTypeAdapterFactory : TypeAdapterFactory {

    /**
     * getDelegateAdapter yields the adapter Gson would pick without this factory, so reads never
     * loop back here; nullSafe handles nulls before FlattenTypeAdapter runs.
     */
    override fun <T : Any> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val targetClass = type.rawType
        val paths = collectFieldPaths(gson, collectAnnotatedFields(targetClass))
        val delegateAdapter: TypeAdapter<T> = gson.getDelegateAdapter(this, type)
        val jsonElementTypeAdapter: TypeAdapter<JsonElement> = gson.getAdapter(JsonElement::class.java)
        return FlattenTypeAdapter(paths, delegateAdapter, jsonElementTypeAdapter).nullSafe()
    }

    /**
     * path lists the object keys or array indexes followed from the top-level object; name is the
     * key the found value is copied to.
     */
    private class FieldPath(val path: List<String>, val name: String)

    private class FlattenTypeAdapter<T : Any>(
        private val fieldRegistry: Set<FieldPath>,
        private val delegatedAdapter: TypeAdapter<T>,
        private val defaultAdapter: TypeAdapter<JsonElement>
    ) : TypeAdapter<T>() {

        override fun write(writer: JsonWriter, value: T) {
            if (fieldRegistry.isNotEmpty()) {
                throw UnsupportedOperationException("Writing of flattened objects to JSON is not supported.")
            }
            delegatedAdapter.write(writer, value)
        }

        override fun read(reader: JsonReader): T? {
            if (fieldRegistry.isEmpty()) {
                return delegatedAdapter.read(reader)
            }

            val transformedElement = defaultAdapter.read(reader)
            if (!transformedElement.isJsonObject) {
                return delegatedAdapter.fromJsonTree(transformedElement)
            }
            // Copy the value found at each annotated path up to the top-level object under the field's name
            for (transformation in fieldRegistry) {
                if (!transformedElement.isJsonObject) {
                    break
                }
                var element: JsonElement = transformedElement.asJsonObject
                // A missing key yields JsonNull, which ends the walk at the next segment, so
                // JsonNull is what gets copied.
                for (part in transformation.path) {
                    if (element.isJsonObject) {
                        element = element.asJsonObject[part] ?: JsonNull.INSTANCE
                    } else if (element.isJsonArray) {
                        // A non-numeric or out-of-range index is logged and ends the walk, leaving
                        // element at the array reached so far.
                        try {
                            element = element.asJsonArray[part.toInt()]
                        } catch (exception: Exception) {
                            HtgErrorUtils.logThrowable(exception, AppErrorCategory.webservices)
                            break
                        }
                    } else {
                        break
                    }
                }

                // add replaces any top-level member already stored under that name.
                transformedElement.asJsonObject.add(transformation.name, element)
            }
            return delegatedAdapter.fromJsonTree(transformedElement)
        }
    }

    private fun collectAnnotatedFields(c: Class<*>?): List<Field> {
        val list: MutableList<Field> = mutableListOf()
        var cls = c
        while (cls != null) {
            // declaredFields covers one class only, so the loop climbs superclasses to include
            // inherited labelled fields.
            for (field in cls.declaredFields) {
                if (field.isAnnotationPresent(RuntimeLabel::class.java)) {
                    list.add(field)
                }
            }
            cls = cls.superclass
        }
        return list
    }

    private fun collectFieldPaths(gson: Gson, fields: List<Field>): Set<FieldPath> {
        val set = mutableSetOf<FieldPath>()
        for (field in fields) {
            val runtimeLabel = field.getAnnotation(RuntimeLabel::class.java) ?: continue
            val path = ArrayList(runtimeLabel.value.split("::"))
            val name = gson.fieldNamingStrategy().translateName(field)
            // An empty last label segment is replaced by the field's name. For example, "data::0::"
            // on a field named total becomes [data, 0, total]; "legalInfo::ranking" reads
            // legalInfo.ranking.
            if (path.size > 1 && path.last().isEmpty()) {
                path[path.lastIndex] = name
            }
            // This check runs after the last-segment replacement, so an empty segment elsewhere,
            // or a wholly empty label, throws and fails adapter creation for the type.
            for (segment in path) {
                if (segment.isEmpty()) {
                    throw IllegalArgumentException("Intermediate path segment was empty.")
                }
            }
            set.add(FieldPath(path, name))
        }
        return set
    }
}

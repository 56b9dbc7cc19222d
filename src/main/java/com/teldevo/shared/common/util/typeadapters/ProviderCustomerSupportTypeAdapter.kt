/*
 * Reads a flat JSON object of provider contact fields into a CustomerSupportInfo, grouping string
 * values into email, phone and fax lists by their exact key. The keys phone, phone2 and phone3 all
 * feed the phone list. Unknown keys, nulls and non-string values are consumed and dropped. A
 * contact is added only for a non-empty list, in the order email, phone, fax, so an object with no
 * matching strings yields an empty CustomerSupportInfo rather than null. Writing always throws
 * UnsupportedOperationException.
 */
package com.teldevo.shared.common.util.typeadapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.teldevo.shared.common.model.CustomerSupportInfo
import java.io.IOException

internal class ProviderCustomerSupportTypeAdapter : TypeAdapter<CustomerSupportInfo?>() {
    override fun write(
        writer: JsonWriter,
        value: CustomerSupportInfo?,
    ) {
        writeInfo(writer, value)
    }

    @Throws(IOException::class)
    override fun read(input: JsonReader): CustomerSupportInfo? {
        if (input.peek() == JsonToken.NULL) {
            input.nextNull()
            return null
        }

        val emails = mutableListOf<String>()
        val phones = mutableListOf<String>()
        val faxes = mutableListOf<String>()

        input.beginObject()
        while (input.hasNext()) {
            val name = input.nextName()
            // Every branch must consume the value, otherwise the next nextName call would fail on
            // an unread value.
            when {
                input.peek() == JsonToken.STRING -> {
                    val value = input.nextString()
                    when {
                        phoneKeys.contains(name) -> phones.add(value)
                        emailKeys.contains(name) -> emails.add(value)
                        faxKeys.contains(name) -> faxes.add(value)
                        else -> {
                            // do nothing
                        }
                    }
                }
                input.peek() == JsonToken.NULL -> {
                    input.nextNull()
                }
                else -> {
                    // This covers numbers, booleans, nested objects and arrays, which are skipped
                    // whole.
                    input.skipValue()
                }
            }
        }
        input.endObject()

        // For example, {"phone":"1","phone2":"2","email":"a"} yields an email contact ["a"]
        // followed by a phone contact ["1","2"].
        return CustomerSupportInfo().apply {
            if (emails.isNotEmpty()) {
                addContact(CustomerSupportInfo.Contact("email", emails))
            }
            if (phones.isNotEmpty()) {
                addContact(CustomerSupportInfo.Contact("phone", phones))
            }
            if (faxes.isNotEmpty()) {
                addContact(CustomerSupportInfo.Contact("fax", faxes))
            }
        }
    }

    fun writeInfo(out: JsonWriter, info: CustomerSupportInfo?) {
        throw UnsupportedOperationException()
    }

    /**
     * Key matching uses List.contains, so it is exact and case-sensitive.
     */
    companion object {
        private val phoneKeys: List<String> =
            listOf(
                "phone",
                "phone2",
                "phone3",
            )
        private val emailKeys: List<String> =
            listOf(
                "email",
            )
        private val faxKeys: List<String> =
            listOf(
                "fax",
            )
    }
}

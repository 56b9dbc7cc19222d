/*
 * Holds a JSON string of analytics values with an optional schema and carries both through Android
 * Parcels. writeToParcel writes the string, then a 0/1 schema flag, then the schema's own data
 * when the flag is 1. createFromParcel reads the fields back in that same order.
 */
package app.data2

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.json.Json

class AnalyticsContext(
  jsonValues: String,
  jsonSchema: AnalyticsSchemaUri?
) :Parcelable {
  val jsonValues: String = jsonValues

  val jsonSchema: AnalyticsSchemaUri? = jsonSchema

  override fun describeContents(): Int {
      return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(jsonValues)
    if(this.jsonSchema == null) parcel.writeInt(0) else {
      parcel.writeInt(1)
      this.jsonSchema.writeToParcel(parcel, flags)
    }
  }

  override fun equals(other: Any?): Boolean {
      if(other !is AnalyticsContext) return false
      // Two contexts are equal when their schemas match and their values are either the same text
      // or parse to equal JSON trees. For example, {"a":1,"b":2} equals {"b":2,"a":1}. Text that
      // fails to parse counts as unequal.
      return jsonSchema == other.jsonSchema &&
        (jsonValues == other.jsonValues ||
          try {
            Json.parseToJsonElement(jsonValues) == Json.parseToJsonElement(other.jsonValues)
          } catch(ignored: Throwable) {
            false
          })
  }

  override fun hashCode(): Int {
      // The hash uses only the schema, because JSON text that differs in layout can still be
      // equal. Every context with no schema hashes to 31.
      return jsonSchema?.hashCode() ?: 31
  }

  override fun toString(): String {
      return "AnalyticsContext(jsonValues=$jsonValues, jsonSchema=$jsonSchema)"
  }

  companion object CREATOR : Parcelable.Creator<AnalyticsContext> {
    override fun createFromParcel(parcel: Parcel): AnalyticsContext {
      return AnalyticsContext(
              jsonValues = parcel.readString()!!,
              jsonSchema = parcel.readInt().let { if(it == 0) null else {
                AnalyticsSchemaUri.CREATOR.createFromParcel(parcel)
              }})
    }

    override fun newArray(size: Int): Array<AnalyticsContext?> {
      return arrayOfNulls(size)
    }
  }

}

package app.annotation

/**
 * The name a field or enum constant is read and written under in JSON: Gson's SerializedName, as the other story
 * models import it (`SerializedName as AnalyticsSerialName`), so the story API's Gson maps these fields too.
 */
typealias AnalyticsSerialName = com.google.gson.annotations.SerializedName

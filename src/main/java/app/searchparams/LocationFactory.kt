/*
 * Builds an always active AlternativeData fixture whose text fields and location filter all derive
 * from the name's value. For value "x", the location id is "location_id_x", the heading is
 * "Heading Html x", and its one active specific is labelled "Specific x".
 */
package app.searchparams

import app.location2.LocationId
import app.search.filter.LocationFilterValue
import app.search.parameters.parametersOf
import search2.AlternativeData
import search2.AlternativeName
import search2.AlternativeSpecific

object LocationFactory {
  fun buildLocation(name: AlternativeName): AlternativeData {
    return AlternativeData(
      isActive = true,
      name = name,
      searchParameters = parametersOf(LocationFilterValue(LocationId("location_id_${name.value}"))),
      headingHtml = "Heading Html ${name.value}",
      subheadingHtml = "Subheading Html ${name.value}",
      altSubheadingHtml = "Alt subheading Html ${name.value}",
      specifics = listOf(AlternativeSpecific(isActive = true, label = "Specific ${name.value}")),
      originalState = "Original State ${name.value}",
      alternativeState = "Alternative State ${name.value}",
    )
  }
}

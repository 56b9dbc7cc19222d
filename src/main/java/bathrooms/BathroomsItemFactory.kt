/*
 * Maps an integer option value to search parameters holding one Bathrooms parameter; for example,
 * 2 gives parametersOf(Bathrooms(2)).
 */
package bathrooms

import app.search.parameters.SearchParameters
import app.search.parameters.parametersOf

object BathroomsItemFactory : (Int) -> SearchParameters  {
    override fun invoke(value: Int) = parametersOf(Bathrooms(value))
}

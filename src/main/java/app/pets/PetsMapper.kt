/*
 * Maps a pet count to SearchParameters holding a single PetsFilter, usable wherever an (Int) ->
 * SearchParameters function is expected.
 */
package app.pets

import app.search.parameters.SearchParameters
import app.search.parameters.parametersOf

internal object PetsMapper : (Int) -> SearchParameters {

    override fun invoke(petsCount: Int): SearchParameters = createPetsFilter(petsCount)

    private fun createPetsFilter(petsCount: Int): SearchParameters = parametersOf(
        PetsFilter(petsCount)
    )
}

package app.model.prirara

import kotlinx.parcelize.Parcelize

/**
 * The offer ids an AI answer was given in the context of, in the order the answer lists them.
 */
@Parcelize
data class ContextSources(val sources: List<String>) : PriraRaData()

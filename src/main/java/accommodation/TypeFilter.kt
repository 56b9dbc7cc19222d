/*
 * A Parcelable search parameter that carries one accommodation type value and whose descriptor
 * declares the key "type" as a unique collection with default options.
 */
package accommodation

import app.search.parameters.SearchParameterBase
import app.search.parameters.SearchParameterDescriptor
import app.search.parameters.SearchParameterType
import kotlinx.parcelize.Parcelize
import search.validation.DefaultOptions

@Parcelize
class TypeFilter(override val value: String) : SearchParameterBase() {

    /**
     * The descriptor is not stored, so a new one is created on every read.
     */
    override val descriptor: SearchParameterDescriptor
        get() = createDescriptor()

    companion object {
        // Lets callers obtain the descriptor without creating a TypeFilter instance.
        fun createDescriptor(): SearchParameterDescriptor {
            return SearchParameterDescriptor(
                "type",
                SearchParameterType.UNIQUE_COLLECTION,
                DefaultOptions
            )
        }
    }
}

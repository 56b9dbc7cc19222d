/*
 * Exposes a ContextType as a search parameter named validationCtx, with the enum's string as its
 * value. The descriptor accepts only strings that match a ContextType value, so the validator
 * follows the enum.
 */
package app.validation.context

import app.search.parameters.SearchParameterBase
import app.search.parameters.SearchParameterDescriptor
import app.search.parameters.SearchParameterType
import kotlinx.parcelize.Parcelize
import search.validation.AnyValueValidator

@Parcelize
internal class ValidationContextValue(private val context: ContextType) : SearchParameterBase() {

    override val value: String get() = context.value

    /**
     * A fresh descriptor is built on every read rather than cached.
     */
    override val descriptor: SearchParameterDescriptor get() = createDescriptor()

    companion object {
        fun createDescriptor(): SearchParameterDescriptor {
            return SearchParameterDescriptor(
                name = "validationCtx",
                type = SearchParameterType.SINGLE,
                validator = AnyValueValidator(ContextType.values().map { it.value })
            )
        }
    }
}

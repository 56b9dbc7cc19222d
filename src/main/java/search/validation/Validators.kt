package search.validation

/** The validator of a parameter that may hold any value of a given list, e.g. an enum's values. */
typealias AnyValueValidator = SearchParameterAnyValidator

/** The validator that lets every value pass. */
typealias SuccessValidator = SearchParameterSuccessValidator

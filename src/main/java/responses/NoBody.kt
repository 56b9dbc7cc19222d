package responses

/** A request without a body. */
object NoBody : Body()

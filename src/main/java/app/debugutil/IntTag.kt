package app.debugutil

/**
 * Every subclass reports its constructor code unchanged as the resource id.
 */
sealed class IntTag(private val code: Int) : CountSource {

    override fun getResourceId() = code

    class IntTagOne(code: Int) : IntTag(code)

    class IntTagTwo(code: Int) : IntTag(code)

    class IntTagThree(code: Int) : IntTag(code)

    class IntTagFour(code: Int) : IntTag(code)
}

/*
 * Records the calling frame's file, method and line from a stack trace taken at construction.
 */
package app.logging2

import kotlin.math.max

internal class CallerInfo(stackIndex: Int) {

    val fileName: String
    val methodName: String
    val lineNumber: Int
    val stackFrames: List<String>

    init {
        val stackTrace = Throwable().stackTrace
        // Frame 0 is this constructor, so stackIndex 1 from logError gives position 2, the caller
        // of logError.
        var position = stackIndex + 1
        if (position >= stackTrace.size) {
            position = max(0, stackTrace.size - 1)
        }
        val callerFrame = stackTrace[position]
        fileName = callerFrame.fileName.orEmpty()
        methodName = callerFrame.methodName
        lineNumber = callerFrame.lineNumber
        stackFrames = stackTrace.drop(position).map { it.toString() }
    }

    override fun toString() = "$fileName#$methodName:$lineNumber"
}

/*
 * Backs Kotlin's Random with ThreadLocalRandom, looked up on every call so each calling thread
 * draws from its own generator.
 */
package random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

internal class ThreadLocalRandomSource : kotlin.random.Random() {
    private val impl: Random
        get() = ThreadLocalRandom.current()

    /**
     * Keeps the top bitCount bits of a 32-bit value; for bitCount 0 the shift ushr 32 acts as ushr
     * 0, so the mask from (-0) shr 31 forces the result to 0.
     */
    override fun nextBits(bitCount: Int): Int =
        impl.nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)


    override fun nextInt(from: Int, until: Int): Int {
        return ThreadLocalRandom.current().nextInt(from, until)
    }

    override fun nextLong(from: Long, until: Long): Long {
        return ThreadLocalRandom.current().nextLong(from, until)
    }

}

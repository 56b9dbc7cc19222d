/*
 * Holds two process-wide executors, each with a single thread named by a fixed prefix, along with
 * a check that uses that prefix to confirm the caller is on the internal thread.
 */
package app.search7

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

abstract class SearchExecutors {
    companion object {
        /**
         * With one thread, tasks run one at a time in submission order, so state touched only from
         * here needs no locking.
         */
        val internalExecutor: ExecutorService = Executors.newFixedThreadPool(
            1,
            NamedThreadFactories.threadFactory("SEARCH-CORE-INTERNAL_%d")
        )
        val externalExecutor: ExecutorService = Executors.newFixedThreadPool(
            1,
            NamedThreadFactories.threadFactory("SEARCH-CORE-EXTERNAL_%d")
        )

        /**
         * Fails unless called on internalExecutor's thread, for state that only that thread reads
         * and writes.
         */
        fun mustBeOnInternal() {
            val name = Thread.currentThread().name
            // This prefix must match the internal executor's name format above; changing one
            // without the other makes this check fail.
            check(name.startsWith("SEARCH-CORE-INTERNAL_")) { "Not on the search core's internal executor: $name" }
        }

        fun noOp() {

        }
    }
}

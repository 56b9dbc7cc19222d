package app.search7

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

abstract class SearchExecutors {
    companion object {
        /**
         * With a single thread, tasks posted here run one at a time, in submission order.
         */
        val internalExecutor: ExecutorService = Executors.newFixedThreadPool(
            1,
            NamedThreadFactories.threadFactory("SEARCH-CORE-INTERNAL_%d")
        )
        private val externalExecutor: ExecutorService = Executors.newFixedThreadPool(
            1,
            NamedThreadFactories.threadFactory("SEARCH-CORE-EXTERNAL_%d")
        )

        /**
         * An empty action passed to doOnNext.
         */
        fun noOp() {

        }
    }
}

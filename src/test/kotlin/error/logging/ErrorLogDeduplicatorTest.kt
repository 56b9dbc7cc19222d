package error.logging

import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.errors.HtgError
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Error categorisation: a subcategory is named after its property in snake case under its category, and only a
 * subcategory made to skip duplicates (missingIcon) reports a repeat of the same error.
 */
class ErrorLogDeduplicatorTest {
    @Test
    fun onlySkipDuplicationSubcategoriesReportRepeats() {
        val missing = HtgError(AppErrorCategory.missingIcon, IllegalStateException("ic_star"))
        assertEquals("[APP, MISSING_ICON] - ic_star", missing.message)
        val deduplicator = ErrorLogDeduplicator()
        assertEquals(listOf(false, true), List(2) { deduplicator.logOnce(missing) })
        val front = HtgError(AppErrorCategory.frontDoor, IllegalStateException("timeout"))
        assertEquals(listOf(false, false), List(2) { deduplicator.logOnce(front) })
    }
}

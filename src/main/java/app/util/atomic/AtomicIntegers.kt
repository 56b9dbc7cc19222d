/*
 * Extension that reads an AtomicInteger's current value through get().
 */
package app.util.atomic

import java.util.concurrent.atomic.AtomicInteger

fun AtomicInteger.getIntValue(): Int = get()

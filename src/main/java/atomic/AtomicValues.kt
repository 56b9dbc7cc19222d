package atomic

import java.util.concurrent.atomic.AtomicReference

/**
 * The held value of an AtomicReference as a property: reading is get(), writing is set().
 */
var <T> AtomicReference<T>.value: T
    get() = get()
    set(value) = set(value)

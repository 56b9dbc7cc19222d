/*
 * One shared zero-length array; having no elements, it cannot be altered by sharers.
 */
package flow.internal;

import kotlin.coroutines.Continuation;

public abstract class EmptyArrays {
   public static final Continuation[] EMPTY_CONTINUATIONS = new Continuation[0];
}

/*
 * Holds one shared zero-length b_2 array, so callers need not allocate a new one.
 */
package serialization2;

import Wf.b_2;

public abstract class EmptyArrays {

    public static final b_2[] EMPTY = new b_2[0];
}

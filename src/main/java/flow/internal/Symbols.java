/*
 * Three separate marker objects, told apart from each other and from real values by identity.
 */
package flow.internal;

import kotlinx.coroutines.internal.Symbol;

public abstract class Symbols {
   public static final Symbol NULL = new Symbol("NULL");
   public static final Symbol UNINITIALIZED = new Symbol("UNINITIALIZED");
   public static final Symbol DONE = new Symbol("DONE");
}

/*
 * Int state whose reads and additions each run under the object's own lock, so an addition cannot
 * interleave with another.
 */
package flow.internal;

import Lf.d_2;

import Mf.C_2;
import Mf.L_2;

final class IntStateFlow extends C_2 implements L_2 {
   @Override
   public Integer getValue() {
      Integer value;
      synchronized (this) {
         value = ((Number) this.L()).intValue();
      }
      return value;
   }

   public final boolean tryAdd(int delta) {
      boolean changed;
      synchronized (this) {
         // Int addition wraps: a value of Integer.MAX_VALUE plus 1 becomes Integer.MIN_VALUE.
         changed = this.a(((Number) this.L()).intValue() + delta);
      }
      return changed;
   }

   public IntStateFlow(int initialState) {
      super(1, Integer.MAX_VALUE, d_2.DROP_OLDEST);
      this.a(initialState);
   }
}

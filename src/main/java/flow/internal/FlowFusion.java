package flow.internal;

import Lf.d_2;

import Mf.f_2;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public interface FlowFusion extends f_2 {
   f_2 fuse(CoroutineContext context, int capacity, d_2 onBufferOverflow);

   abstract class FuseDefaults {
      // Applies the default argument values selected by the bits of mask
      public static f_2 fuseWithDefaults(FlowFusion flow, CoroutineContext context, int capacity, d_2 onBufferOverflow, int mask, Object marker) {
         // A non-null marker means a super call with defaults, which is always rejected.
         if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fuse");
         } else {
            CoroutineContext fusedContext = (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context;
            int fusedCapacity = (mask & 2) != 0 ? -3 : capacity;
            d_2 fusedOverflow = (mask & 4) != 0 ? d_2.SUSPEND : onBufferOverflow;
            return flow.fuse(fusedContext, fusedCapacity, fusedOverflow);
         }
      }
   }
}

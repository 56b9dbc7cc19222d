/*
 * Lets a flow be fused with a context, capacity and overflow policy; FuseDefaults fills skipped
 * arguments before calling fuse.
 */
package flow.internal;

import kotlinx.coroutines.channels.BufferOverflow;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public interface FlowFusion extends Flow {
   Flow fuse(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow);

   abstract class FuseDefaults {
      // Applies the default argument values selected by the bits of mask
      public static Flow fuseWithDefaults(FlowFusion flow, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow, int mask, Object marker) {
         // A non-null marker means a super call with defaults, which this helper refuses.
         if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fuse");
         } else {
            // Example: mask 6 keeps context but uses capacity -3 and BufferOverflow.SUSPEND; mask
            // 0 passes all three through.
            CoroutineContext fusedContext = (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context;
            int fusedCapacity = (mask & 2) != 0 ? -3 : capacity;
            BufferOverflow fusedOverflow = (mask & 4) != 0 ? BufferOverflow.SUSPEND : onBufferOverflow;
            return flow.fuse(fusedContext, fusedCapacity, fusedOverflow);
         }
      }
   }
}

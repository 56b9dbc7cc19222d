/*
 * One fixed-size block of semaphore slots, linked to a previous segment. Cancelling a slot
 * overwrites it with the shared cancelled marker, so that slot no longer holds its earlier
 * content.
 */
package concurrent;

import Of.C_2;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.coroutines.CoroutineContext;

final class SemaphoreSegment extends C_2 {
  private final AtomicReferenceArray slots;

  public SemaphoreSegment(long id, SemaphoreSegment prev, int pointersShift) {
    super(id, prev, pointersShift);
    // Slots start null, and there are SemaphoreKt.getSegmentSize() of them, the same count that
    // r() reports.
    AtomicReferenceArray<Object> it = new AtomicReferenceArray<>(SemaphoreKt.getSegmentSize());
    this.slots = it;
  }

  public final AtomicReferenceArray getSlots() {
    return this.slots;
  }

  @Override // Of.C_2
  public int r() {
    return SemaphoreKt.getSegmentSize();
  }

  @Override // Of.C_2
  public void s(int index, Throwable cause, CoroutineContext context) {
    // Only the index is used; cause and context are ignored.
    getSlots().set(index, SemaphoreKt.getCancelledMarker());
    t();
  }

  @Override
  public String toString() {
    return "SemaphoreSegment[id=" + c + ", hashCode=" + hashCode() + ']';
  }
}

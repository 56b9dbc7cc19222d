package app.checkout.state;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class FlowCompletionAction implements SyncAction {
  @Override
  public Object run(SyncRepository syncRepository, Continuation c) {
    Object result = syncRepository.awaitSync(c);
    // If awaitSync returns exactly COROUTINE_SUSPENDED, that object is passed back. Any other result
    // becomes Unit.
    if(result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
      return result;
    }

    return Unit.INSTANCE;
  }
}

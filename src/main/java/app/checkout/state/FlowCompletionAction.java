package app.checkout.state;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class FlowCompletionAction implements SyncAction {
  @Override
  public Object run(SyncRepository syncRepository, Continuation c) {
    Object result = syncRepository.awaitSync(c);
    // If awaitSync returns exactly rf.b_2.f(), that object is passed back. Any other result
    // becomes Unit.
    if(result == rf.b_2.f()) {
      return result;
    }

    return Unit.INSTANCE;
  }
}

package app.elmevia;

import kotlin.coroutines.Continuation;

public interface DataSource {
  Factory getFactory();

  /**
   * Suspending call: the returned Object is either the data or COROUTINE_SUSPENDED.
   */
  Object getData(Continuation continuation);
}

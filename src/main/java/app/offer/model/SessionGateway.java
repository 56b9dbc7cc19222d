package app.offer.model;

import kotlin.coroutines.Continuation;

public interface SessionGateway {

  /**
   * Both getters return directly; only fetchConfig suspends and answers through its continuation.
   */
  Mf.f_2 getUser();

  Offer2 getLoginState();

  /**
   * Suspending call; the result is delivered through the continuation.
   */
  Object fetchConfig(boolean updateUser, Continuation continuation);
}
